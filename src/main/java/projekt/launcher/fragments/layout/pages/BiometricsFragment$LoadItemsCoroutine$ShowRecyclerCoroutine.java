package projekt.launcher.fragments.layout.pages;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.BGlbJpBEePeTK;
import com.android.launcher3.GRSCiz2rx6ModO4ip;
import com.android.launcher3.SlEOJZL2Xok9zUtjsdbWFSp5CyV;
import com.android.launcher3.emt5ayChdUvTjGtBDDwZN;
import com.android.launcher3.mEZdMGNiYxv2fDfQazGsSn1;
import com.android.launcher3.oCTxSPEC6Bfq7NUEjk9t;
import com.android.launcher3.uJ6HDbSxBnFQo3Dbhh;
import com.android.launcher3.yaSuU6XuCCzzEgmLnUF3CzRPm;

@yaSuU6XuCCzzEgmLnUF3CzRPm(c = "projekt.launcher.fragments.layout.pages.BiometricsFragment$onCreateView$1$1", f = "BiometricsFragment.kt", l = {}, m = "invokeSuspend")
public final class BiometricsFragment$LoadItemsCoroutine$ShowRecyclerCoroutine extends oCTxSPEC6Bfq7NUEjk9t implements GRSCiz2rx6ModO4ip {
    public final BiometricsFragment$LoadItemsCoroutine  parent;
    public mEZdMGNiYxv2fDfQazGsSn1 scope;

    public BiometricsFragment$LoadItemsCoroutine$ShowRecyclerCoroutine(
            BiometricsFragment$LoadItemsCoroutine biometricsFragment$LoadItemsCoroutine,
            emt5ayChdUvTjGtBDDwZN completion) {
        super(2, completion);
        this.parent = biometricsFragment$LoadItemsCoroutine;
    }

    @Override
    public final emt5ayChdUvTjGtBDDwZN<SlEOJZL2Xok9zUtjsdbWFSp5CyV> CzS5xaMc1PbijRiF97(Object obj, emt5ayChdUvTjGtBDDwZN<?> completion) {
        uJ6HDbSxBnFQo3Dbhh.Pf4EOj65Oj(completion, "completion");
        BiometricsFragment$LoadItemsCoroutine$ShowRecyclerCoroutine showRecyclerCoroutine = new BiometricsFragment$LoadItemsCoroutine$ShowRecyclerCoroutine(
                this.parent, completion);
        showRecyclerCoroutine.scope = (mEZdMGNiYxv2fDfQazGsSn1) obj;
        return (emt5ayChdUvTjGtBDDwZN<SlEOJZL2Xok9zUtjsdbWFSp5CyV>) (emt5ayChdUvTjGtBDDwZN) showRecyclerCoroutine;
    }

    @Override
    public final Object B4L3jHava8sn5Dfyd7QGe01t(Object obj, Object obj2) {
        SlEOJZL2Xok9zUtjsdbWFSp5CyV unit = SlEOJZL2Xok9zUtjsdbWFSp5CyV.CzS5xaMc1PbijRiF97;
        emt5ayChdUvTjGtBDDwZN<? super SlEOJZL2Xok9zUtjsdbWFSp5CyV> completion = (emt5ayChdUvTjGtBDDwZN) obj2;
        uJ6HDbSxBnFQo3Dbhh.Pf4EOj65Oj(completion, "completion");
        completion.Pf4EOj65Oj();
        BGlbJpBEePeTK.wz03InzVwhN8PV7q1tpZ8ah3(unit);
        BiometricsFragment trackerCoroutine = this.parent.fragment;
        RecyclerView recyclerView = this.parent.binding.recyclerView;
        uJ6HDbSxBnFQo3Dbhh.XYLWEt7f1jkjAp(recyclerView, "binding.recyclerView");
        // Lets RecyclerView skip relayout of its own size when items change, because the list
        // never resizes the view.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                this.parent.fragment.AbzUQlkFzPeYiVDa09v());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(this.parent.fragment.adapter);
        // Published only after the adapter is set, so toggleAppLock cannot reach a RecyclerView
        // that has no adapter.
        trackerCoroutine.recyclerView = recyclerView;
        View progressbar = this.parent.binding.loading;
        uJ6HDbSxBnFQo3Dbhh.XYLWEt7f1jkjAp(progressbar, "binding.loading");
        // 8 is View.GONE, which hides the loading view and frees its space.
        progressbar.setVisibility(8);
        return unit;
    }

    @Override
    public final Object oiVmrTYk2SdaGaETqaibyOCi(Object obj) {
        BGlbJpBEePeTK.wz03InzVwhN8PV7q1tpZ8ah3(obj);
        BiometricsFragment tracker = this.parent.fragment;
        RecyclerView recyclerView = this.parent.binding.recyclerView;
        uJ6HDbSxBnFQo3Dbhh.XYLWEt7f1jkjAp(recyclerView, "binding.recyclerView");
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                this.parent.fragment.AbzUQlkFzPeYiVDa09v());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(this.parent.fragment.adapter);
        SlEOJZL2Xok9zUtjsdbWFSp5CyV unit = SlEOJZL2Xok9zUtjsdbWFSp5CyV.CzS5xaMc1PbijRiF97;
        // Assigned after setAdapter for the same reason as in the method above.
        tracker.recyclerView = recyclerView;
        View progressBar = this.parent.binding.loading;
        uJ6HDbSxBnFQo3Dbhh.XYLWEt7f1jkjAp(progressBar, "binding.loading");
        progressBar.setVisibility(8);
        return unit;
    }
}
