/*
 * Hosts three tab fragments in one container and switches them by hiding and showing, never
 * replacing, so each tab keeps its state. init creates or recovers the fragments, shows the first
 * tab and starts the web socket; taps on the bottom buttons pass through onSingleClick to showTab.
 */
package com.belroren.wuwei.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.base.BaseViewModel;
import com.belroren.wuwei.databinding.ActivityMainBinding;
import com.belroren.wuwei.http.WebSocketUtils;
import com.belroren.wuwei.ui.msg.MsgFragment;
import com.belroren.wuwei.ui.my.MyFragment;
import com.belroren.wuwei.ui.work.WorkFragment;

/**
 * The home screen: the work menu, the messages and the my page, switched by the bottom buttons.
 */
public class MainActivity extends BaseActivity<BaseViewModel, ActivityMainBinding> {

    private final Fragment[] fragments = new Fragment[3];
    private View[] buttons;
    /**
     * Starts at -1 so the first showTab call is never skipped as a repeat.
     */
    private int current = -1;

    @Override
    protected ActivityMainBinding createViewBinding() {
        // Assigns mBinding here, since the base class does not store the returned binding.
        mBinding = ActivityMainBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        buttons = new View[]{mBinding.layoutBtnMainHome, mBinding.layoutBtnMainMsg, mBinding.layoutBtnMainMy};
        fragments[0] = new WorkFragment();
        fragments[1] = new MsgFragment();
        fragments[2] = new MyFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // After recreation the fragment manager has already restored the tabs under these
            // tags, so those are reused instead of adding duplicates.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            } else {
                transaction.add(mBinding.frameContent.getId(), fragments[i], "tab" + i).hide(fragments[i]);
            }
        }
        // commitNow attaches the fragments before showTab runs its own transaction on them.
        transaction.commitNow();
        showTab(0);
        WebSocketUtils.startConnect();
    }

    @Override
    protected void initListener() {
        for (View button : buttons) {
            button.setOnClickListener(this);
        }
    }

    @Override
    protected void onSingleClick(View view) {
        for (int i = 0; i < buttons.length; i++) {
            if (view == buttons[i]) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        // Tapping the tab already shown does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            // The button at index i goes with fragment i, so the two arrays must stay in the same
            // order.
            buttons[i].setSelected(i == index);
        }
        transaction.commitNow();
        current = index;
    }
}
