package io.pritatec.library.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * 管理fragment的添加、显示、隐藏和移除
 */

public interface FragmentHost {

    /**
     * 添加一个fragment到view中，不显示出来
     * @param fragment
     * @param containerViewId
     * @param tag
     */
    void addFragment(Fragment fragment, int containerViewId, String tag);

    /**
     * 显示一个fragment，未添加时先添加
     * @param fragment
     * @param containerViewId
     * @param tag
     */
    void showFragment(Fragment fragment, int containerViewId, String tag);

    /**
     * 隐藏一个fragment
     * @param fragment
     */
    void hideFragment(Fragment fragment);

    /**
     * 完全移除一个fragment
     * @param fragment
     */
    void detachFragment(Fragment fragment);

    /**
     * Same as the Fragment overloads, but looks the fragment up by tag first.
     */
    void hideFragment(String tag);
    /**
     * Unknown tags do nothing.
     */
    void detachFragment(String tag);

    /**
     * 保存当前界面的fragment状态
     * @param outState
     */
    void saveFragmentState(Bundle outState);

    /**
     * 恢复保存过的fragment
     * @param savedInstanceState
     */
    void restoreFragment(Bundle savedInstanceState);

    /**
     * Controls whether showFragment applies a transition. The other operations are not affected.
     */
    void setShowTransition(boolean showTransition);

    /**
     * 获取fragmentManager
     */
    FragmentManager getFragmentManager();

    <T extends Fragment> T findFragmentByTag(String tag);
}
