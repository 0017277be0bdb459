/*
 * Runs fragment add, show, hide and removal through one FragmentManager, building and committing
 * one transaction per call. Each call first checks that the fragment is non-null, that the tag
 * passes StringUtils.isAllNotBlank and that the manager exists, and returns silently when a check
 * fails. The showTransition flag is shared state, and only showFragment reads it. Show and hide
 * commit asynchronously, while add and detach commit at once. Every commit allows state loss.
 */
package io.pritatec.library.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.pritatec.utils.util.StringUtils;

public class FragmentController implements FragmentHost {


    /**
     * Set once in the constructor. Every operation here builds its transaction from it.
     */
    private FragmentManager fragmentManager;

    /**
     * Off by default, so fragments appear without the open transition until
     * setShowTransition(true).
     */
    private boolean showTransition = false;

    public FragmentController(FragmentManager fragmentManager, @Nullable Bundle savedInstanceState) {
        this.fragmentManager = fragmentManager;
        restoreFragment(savedInstanceState);
    }

    @Override
    public void showFragment(final Fragment fragment, final int containerViewId, final String tag) {

        //Fragment非空校验
        if (!isFragmentValid(fragment)) {
            return;
        }

        //Tag非空校验
        if (!isTagValid(tag)) {
            return;
        }

        //fragmentManager 非空校验
        if (!hasFragmentManager()) {
            return;
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        //开启显示动画
        if (getShowTransition()) {
            // The transition applies only to this one transaction.
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }

        // A fragment that is already added or detached is reused in place. containerViewId and tag
        // are used only when it has not been added yet.
        if (fragment.isAdded() || fragment.isDetached()) {

            // A detached fragment needs attach to get its view back. An added but hidden one only
            // needs show.
            if (fragment.isDetached()) {
                fragmentTransaction.attach(fragment);
            } else {
                fragmentTransaction.show(fragment);
            }

        } else {
            // Here containerViewId and tag register the fragment for the first time, and later
            // lookups by this tag find it.
            fragmentTransaction.add(containerViewId, fragment, tag);

        }

        // Runs asynchronously and does not throw after the state has been saved. A change made
        // then can be lost when the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();

    }

    public boolean getShowTransition() {
        return showTransition;
    }


    @Override
    public void hideFragment(Fragment fragment) {
        //Fragment非空校验
        if (!isFragmentValid(fragment)) {
            return;
        }

        //fragmentManager 非空校验
        if (!hasFragmentManager()) {
            return;
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Hiding keeps the fragment added and its state intact, so showFragment can reveal it
        // again.
        fragmentTransaction.hide(fragment);

        fragmentTransaction.commitAllowingStateLoss();

    }

    @Override
    public void saveFragmentState(Bundle outState) {

    }

    @Override
    public void restoreFragment(Bundle savedInstanceState) {

    }

    @Override
    public void setShowTransition(boolean showTransition) {
        this.showTransition = showTransition;
    }

    @Override
    public <T extends Fragment> T findFragmentByTag(String tag) {
        // Unchecked cast. If the caller asks for the wrong subtype, a ClassCastException is thrown
        // where the result is assigned.
        return (T) fragmentManager.findFragmentByTag(tag);
    }

    @Override
    public void hideFragment(String tag) {

        //Tag非空校验
        if (!isTagValid(tag)) {
            return;
        }

        //fragmentManager 非空校验
        if (!hasFragmentManager()) {
            return;
        }

        //Fragment存在校验
        if (!hasFragment(tag)) {
            return;
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // hasFragment has just confirmed that this lookup is non-null.
        fragmentTransaction.hide(findFragmentByTag(tag));
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void detachFragment(Fragment fragment) {

        //Fragment非空校验
        if (!isFragmentValid(fragment)) {
            return;
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Hide, detach and remove run in one transaction, so the fragment ends up removed from the
        // manager altogether.
        fragmentTransaction.hide(fragment);
        fragmentTransaction.detach(fragment);
        fragmentTransaction.remove(fragment);

        // Runs synchronously, so a lookup by the same tag right after this call no longer finds
        // the fragment.
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    @Override
    public void addFragment(Fragment fragment, int containerViewId, String tag) {
        //Fragment非空校验
        if (!isFragmentValid(fragment)) {
            return;
        }

        //Tag非空校验
        if (!isTagValid(tag)) {
            return;
        }

        //fragmentManager 非空校验
        if (!hasFragmentManager()) {
            return;
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Skips add for a fragment that is already added, since adding it a second time throws an
        // IllegalStateException.
        if (!fragment.isAdded()) {
            fragmentTransaction.add(containerViewId, fragment, tag);
        }
        // The fragment stays in the container but hidden, and a later showFragment reveals it with
        // show.
        fragmentTransaction.hide(fragment);
        // Commits at once, so isAdded is already true when this method returns.
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    @Override
    public void detachFragment(String tag) {
        // Null when no fragment has this tag. The validity check below then ends the call.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);

        //Fragment非空校验
        if (!isFragmentValid(fragment)) {
            return;
        }

        //Fragment存在校验
        if (!hasFragment(tag)) {
            return;
        }

        detachFragment(fragment);
    }

    @Override
    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    private boolean isFragmentValid(Fragment fragment) {
        return fragment != null;
    }
    private boolean hasFragment(String tag) {
        return findFragmentByTag(tag) != null;
    }
    private boolean isTagValid(String tag) {
        return StringUtils.isAllNotBlank(tag);
    }
    private boolean hasFragmentManager() {
        return fragmentManager != null;
    }
}
