package projekt.launcher.fragments.layout.pages;

import android.content.pm.LauncherActivityInfo;

import com.android.launcher3.AppList;
import com.android.launcher3.BGlbJpBEePeTK;
import com.android.launcher3.CommonRecyclerViewBinding;
import com.android.launcher3.GRSCiz2rx6ModO4ip;
import com.android.launcher3.LockedAppsAdapter;
import com.android.launcher3.SlEOJZL2Xok9zUtjsdbWFSp5CyV;
import com.android.launcher3.FeatureFlags;
import com.android.launcher3.c8H0Lhr4KJX8FEt0VHiHrDWXxCAMQ;
import com.android.launcher3.dkdQvVfMdoh6;
import com.android.launcher3.emt5ayChdUvTjGtBDDwZN;
import com.android.launcher3.mEZdMGNiYxv2fDfQazGsSn1;
import com.android.launcher3.oCTxSPEC6Bfq7NUEjk9t;
import com.android.launcher3.t3EBkvrvrhNMzLfxL09pZJnLP;
import com.android.launcher3.uJ6HDbSxBnFQo3Dbhh;
import com.android.launcher3.yaSuU6XuCCzzEgmLnUF3CzRPm;

import java.util.Collections;
import java.util.List;

@yaSuU6XuCCzzEgmLnUF3CzRPm(c = "projekt.launcher.fragments.layout.pages.BiometricsFragment$onCreateView$1", f = "BiometricsFragment.kt", l = {}, m = "invokeSuspend")
public final class BiometricsFragment$LoadItemsCoroutine extends oCTxSPEC6Bfq7NUEjk9t implements GRSCiz2rx6ModO4ip {
    public final CommonRecyclerViewBinding binding;
    public final BiometricsFragment fragment;
    public mEZdMGNiYxv2fDfQazGsSn1 scope;

    public BiometricsFragment$LoadItemsCoroutine(BiometricsFragment biometricsFragment, CommonRecyclerViewBinding binding, emt5ayChdUvTjGtBDDwZN completion) {
        super(2, completion);
        this.fragment = biometricsFragment;
        this.binding = binding;
    }

    @Override
    public final emt5ayChdUvTjGtBDDwZN<SlEOJZL2Xok9zUtjsdbWFSp5CyV> CzS5xaMc1PbijRiF97(Object obj, emt5ayChdUvTjGtBDDwZN<?> completion) {
        uJ6HDbSxBnFQo3Dbhh.Pf4EOj65Oj(completion, "completion");
        BiometricsFragment$LoadItemsCoroutine biometricsFragment$LoadItemsCoroutine = new BiometricsFragment$LoadItemsCoroutine(this.fragment, this.binding, completion);
        biometricsFragment$LoadItemsCoroutine.scope = (mEZdMGNiYxv2fDfQazGsSn1) obj;
        return (emt5ayChdUvTjGtBDDwZN<SlEOJZL2Xok9zUtjsdbWFSp5CyV>) (emt5ayChdUvTjGtBDDwZN) biometricsFragment$LoadItemsCoroutine;
    }

    @Override
    public final Object B4L3jHava8sn5Dfyd7QGe01t(Object obj, Object obj2) {
        emt5ayChdUvTjGtBDDwZN<? super SlEOJZL2Xok9zUtjsdbWFSp5CyV> completion = (emt5ayChdUvTjGtBDDwZN) obj2;
        uJ6HDbSxBnFQo3Dbhh.Pf4EOj65Oj(completion, "completion");
        BiometricsFragment$LoadItemsCoroutine biometricsFragment$LoadItemsCoroutine = new BiometricsFragment$LoadItemsCoroutine(this.fragment, this.binding, completion);
        biometricsFragment$LoadItemsCoroutine.scope = (mEZdMGNiYxv2fDfQazGsSn1) obj;
        SlEOJZL2Xok9zUtjsdbWFSp5CyV unit = SlEOJZL2Xok9zUtjsdbWFSp5CyV.CzS5xaMc1PbijRiF97;
        biometricsFragment$LoadItemsCoroutine.oiVmrTYk2SdaGaETqaibyOCi(unit);
        return unit;
    }

    @Override
    public final Object oiVmrTYk2SdaGaETqaibyOCi(Object obj) {
        BGlbJpBEePeTK.wz03InzVwhN8PV7q1tpZ8ah3(obj);
        mEZdMGNiYxv2fDfQazGsSn1 scope = this.scope;
        BiometricsFragment biometricsFragment = this.fragment;
        List<LauncherActivityInfo> list = FeatureFlags.getLauncherItems(biometricsFragment.AbzUQlkFzPeYiVDa09v());
        uJ6HDbSxBnFQo3Dbhh.XYLWEt7f1jkjAp(list, "Utilities.getLauncherItems(requireContext())");
        // The list is stored before sorting. Collections.sort reorders it in place, so the
        // fragment's list and the adapter share one order.
        biometricsFragment.launcherActivityInfos = list;
        Collections.sort(biometricsFragment.launcherActivityInfos, new AppList.ActivityInfoComparator());
        // The adapter gets the sorted list and the fragment as its listener, so positions passed
        // to toggleAppLock index this same list.
        biometricsFragment.adapter = new LockedAppsAdapter(biometricsFragment.launcherActivityInfos, biometricsFragment);
        dkdQvVfMdoh6 defaultDispatcher = c8H0Lhr4KJX8FEt0VHiHrDWXxCAMQ.CzS5xaMc1PbijRiF97;
        // Attach the list on the main dispatcher once the items are loaded
        BGlbJpBEePeTK.VEWV5c1aUyCADlE73lRPeCdMyV60(scope,
                t3EBkvrvrhNMzLfxL09pZJnLP.E26g7Iy4RqJDJcbXSD04teL, null,
                new BiometricsFragment$LoadItemsCoroutine$ShowRecyclerCoroutine(this, null), 2, null);
        // Returns without waiting for the child, so the fragment's recyclerView may still be null
        // at this point.
        return SlEOJZL2Xok9zUtjsdbWFSp5CyV.CzS5xaMc1PbijRiF97;
    }
}
