package com.android.launcher3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

/**
 * Obfuscated twin of BaseFragment: GJq0fEUyy4jgCFCRbWNJ9q builds the page's view,
 * b1Oax4QEvslE runs as the page resumes and w27lbaaKpCZw9YkV as it pauses.
 */
public abstract class EDyvJ9NjujwotFb extends BaseFragment {
    public boolean iFsQNkLVfg7gK5fIHk;

    public abstract View GJq0fEUyy4jgCFCRbWNJ9q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return GJq0fEUyy4jgCFCRbWNJ9q(inflater, container, savedInstanceState);
    }

    @Override
    public void onHiddenAppsEnabled() {
        b1Oax4QEvslE();
    }

    @Override
    public void onHiddenAppsDisabled() {
        w27lbaaKpCZw9YkV();
    }

    public void b1Oax4QEvslE() {
        iFsQNkLVfg7gK5fIHk = true;
    }

    public void w27lbaaKpCZw9YkV() {
        iFsQNkLVfg7gK5fIHk = true;
    }

    public final FragmentActivity dXXmisQp7AvpMb() {
        return requireActivity();
    }

    public final Context AbzUQlkFzPeYiVDa09v() {
        return requireContext();
    }
}
