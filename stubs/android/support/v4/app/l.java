/* Stand-in for the support library's FragmentManager (obfuscated name l). */
package android.support.v4.app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class l {
    private final FragmentActivity activity;
    private final List<g> added = new ArrayList<>();
    private boolean started;

    l(FragmentActivity activity) {
        this.activity = activity;
    }

    public void a(int containerViewId, g fragment) {
        a((ViewGroup) activity.findViewById(containerViewId), fragment);
    }

    public void a(ViewGroup container, g fragment) {
        fragment.activity = activity;
        fragment.onAttach(activity);
        fragment.view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
            fragment.onViewCreated(fragment.view, null);
        }
        fragment.onViewStateRestored(null);
        added.add(fragment);
        if (started) {
            fragment.onStart();
        }
    }

    public void b(g fragment) {
        if (added.remove(fragment) && started) {
            fragment.onStop();
        }
        if (fragment.view != null && fragment.view.getParent() != null) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
    }

    void setStarted(boolean start) {
        started = start;
        for (g fragment : new ArrayList<>(added)) {
            if (start) {
                fragment.onStart();
            } else {
                fragment.onStop();
            }
        }
    }
}
