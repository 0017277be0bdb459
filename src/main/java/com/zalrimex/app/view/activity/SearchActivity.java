/*
 * Opens the search screen and builds its SearchViewModel from two launch extras: an int under
 * "flag" and an optional default keyword. Both start() overloads write the same keys that
 * createViewModel() reads back.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.SearchViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class SearchActivity extends BaseSensorsDataVModelActivity<SearchViewModel> {
    @Override
    public void onViewAttached(SearchViewModel searchViewModel) {

    }

    @Override
    public SearchViewModel createViewModel() {
        // Defaults to 0 when the launch Intent has no "flag". The three-argument start() stores
        // its scene type under this same key.
        int flag = getIntent().getIntExtra("flag", 0);
        // Null when the screen is launched through the two-argument start(), which sets no default
        // keyword.
        String defaultKeyword = getIntent().getStringExtra("defaultKeyword");
        return new SearchViewModel(flag, defaultKeyword);
    }

    public static void start(Context context, int flag) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    public static void start(Context context, int searchTimeSceneType, String defaultKeyword) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("flag", searchTimeSceneType);
        intent.putExtra("defaultKeyword", defaultKeyword);
        context.startActivity(intent);
    }

    @Override
    public int getSensorsDataPageId() {
        // SearchResultActivity returns this same id, 29, as its referring page for keyword
        // searches.
        return 29;
    }
}
