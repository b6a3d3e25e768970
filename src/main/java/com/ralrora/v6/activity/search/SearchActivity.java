/*
 * Runs a search screen that swaps between two fragments in one container: a hot list at index 0
 * and a result pager at index 1. Submitting a keyword from the keyboard, or calling search from
 * outside, posts the keyword and a page number into the shared AppSearchViewModel, hides the
 * keyboard and shows the pager. Emptying the field, by hand or with the clear button, switches
 * back to the hot list. Fragments are added once and then only shown or hidden, so switching does
 * not recreate them.
 */
package com.ralrora.v6.activity.search;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.v6.R;
import com.ralrora.v6.databinding.SearchBinding;
import com.ralrora.v6.component.vm.AppSearchViewModel;
import com.ralrora.v6.component.vm.TitledCount;
import com.ralrora.v6.fragment.search.SearchHotFragment;
import com.ralrora.v6.fragment.search.SearchResultPagerFragment;
import com.ralrora.v6.style.utils.ToastHelper;

import java.util.ArrayList;

@Route(path = "/v6/app/search")
public class SearchActivity extends AppBaseCompatActivity<SearchBinding>  {

    /**
     * Scoped to this activity, so any fragment that asks the provider with this same activity gets
     * this same instance.
     */
    private AppSearchViewModel viewModel;
    private FragmentManager fragmentManager;
    /**
     * Index 0 holds the hot list and index 1 the result pager; initViews may replace both with
     * restored instances, and switchFragment and search depend on this order.
     */
    private ArrayList<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(AppSearchViewModel.class);

    }

    @Override
    public void initView() {
        SearchHotFragment hotFragment = SearchHotFragment.newInstance(new Bundle());
        SearchResultPagerFragment resultPagerFragment = SearchResultPagerFragment.newInstance(new Bundle());

        // The capacity of zero only sets the starting backing array; the two adds grow it to two
        // entries.
        fragments = new ArrayList<Fragment>(0) {{
            add(hotFragment);
            add(resultPagerFragment);
        }};

        fragmentManager = getSupportFragmentManager();

        getBinding().searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Also fires when the clear button sets empty text, so clearing returns to the hot
                // list; non-empty changes leave the visible fragment as it is.
                if (TextUtils.isEmpty(s.toString())) {
                    switchFragment(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        getBinding().searchEdit.setOnEditorActionListener(this::onEditorAction);

        getBinding().clearButton.setOnClickListener(this::clearInput);

        getBinding().cancelButton.setOnClickListener(this::onBackClick);

    }

    /**
     * Handles only the IME search action; returning true consumes it, while false, for other
     * actions or an empty keyword, leaves the editor's default handling in place.
     */
    private boolean onEditorAction(TextView textView, int action, KeyEvent event) {
        if (action == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = textView.getText().toString();
            if (!TextUtils.isEmpty(keyword)) {
                search(keyword, false);
            } else {
                ToastHelper.showToast("请输入关键字");
                return false;
            }
            KeyboardUtils.hideSoftInput(getBinding().searchEdit);
            return true;
        }
        return false;
    }

    private void clearInput(View view) {
        getBinding().searchEdit.setText("");
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void initViews() {
        // Both fragments are added once here and later only shown or hidden, so each keeps its
        // state. This needs initView to have filled the list first. A restored pair is reused
        // instead, so no second pair is added over it.
        Fragment restoredHot = fragmentManager.findFragmentByTag("hotFragment");
        Fragment restoredResult = fragmentManager.findFragmentByTag("resultFragment");
        if (restoredHot != null && restoredResult != null) {
            fragments.set(0, restoredHot);
            fragments.set(1, restoredResult);
            return;
        }
        fragmentManager.beginTransaction()
                .add(R.id.search_container, fragments.get(0), "hotFragment")
                .add(R.id.search_container, fragments.get(1), "resultFragment")
                .show(fragments.get(0))
                .hide(fragments.get(1))
                .commit();
    }

    private void switchFragment(int type) {
        // Any type other than 0 shows the pager, so 1 and, for example, 5 both show index 1 and
        // hide index 0.
        int hidePos = type == 0 ? 1 : 0;
        int show = type == 0 ? 0 : 1;

        fragmentManager.beginTransaction()
                .show(fragments.get(show))
                .hide(fragments.get(hidePos))
                .commit();
    }

    public void search(String word, boolean isSetText) {
        // Filling the field only on request lets outside callers put their word in the box; the
        // watcher then sees non-empty text and does not switch back.
        if (isSetText) {
            getBinding().searchEdit.setText(word);
        }
        int page = 1;
        ArrayList<Fragment> fragmentArrayList = fragments;
        // The checks guard the cast in case the list is unset, too short, or holds another
        // fragment at index 1; page then stays 1.
        if (fragmentArrayList != null && fragmentArrayList.size() >= 2 && fragmentArrayList.get(1) instanceof SearchResultPagerFragment) {
            SearchResultPagerFragment pagerFragment = (SearchResultPagerFragment) fragments.get(1);
            int currentPosition = pagerFragment.getCurrentPosition();
            // Maps the pager's current tab to a page number: position 0 gives 1, position 1 gives
            // 2, and any other position, such as 2 or 4, gives 3.
            page = currentPosition != 0 ? currentPosition == 1 ? 2 : 3 : 1;
        }
        // Posting a new TitledCount is how the keyword and page reach whatever observes the view
        // model's search results.
        viewModel.getSearchResults().setValue(new TitledCount(word, page));

        KeyboardUtils.hideSoftInput(getBinding().searchEdit);
        // Switching after posting means the pager becomes visible with the new value already set.
        switchFragment(1);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }
}
