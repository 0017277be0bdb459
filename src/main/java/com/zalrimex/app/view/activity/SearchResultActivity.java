/*
 * Shows search results in one of three modes chosen by the int "flag" extra: 0 for a keyword, 1
 * for a category, and 2 with no further extras. Each start() overload writes one mode.
 * createViewModel() picks the matching CategorySearchViewModel constructor and keeps the mode in a
 * field, and both analytics page-id methods branch on that field.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.CategorySearchViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class SearchResultActivity extends BaseSensorsDataVModelActivity<CategorySearchViewModel> {
    @Override
    public void onViewAttached(CategorySearchViewModel categorySearchViewModel) {

    }

    @Override
    public CategorySearchViewModel createViewModel() {
        // Kept in a field rather than a local because getSensorsDataPageId() and
        // getSensorsDataReferPageId() read it later. Until this line runs, the field holds 0.
        flag = getIntent().getIntExtra("flag", 0);
        // Only the keyword start() writes this extra. In the other modes it defaults to 0 and is
        // not used.
        int searchTimeSceneType = getIntent().getIntExtra("search_scene_type", 0);
        if (flag == 1) {
            // In category mode "data" holds the int category id, while in keyword mode the same
            // key holds a String. Example: start(ctx, 5, "Shoes") builds
            // CategorySearchViewModel(5, "Shoes", 1) and reports page id 2.
            int data = getIntent().getIntExtra("data", 0);
            String categoryName = getIntent().getStringExtra("categoryName");
            return new CategorySearchViewModel(data, categoryName, flag);
        } else if (flag == 2) {
            return new CategorySearchViewModel(flag);
        } else {
            String keyword = getIntent().getStringExtra("data");
            return new CategorySearchViewModel(keyword, flag, searchTimeSceneType);
        }
    }

    private int flag;

    public static void start(Context context, String keyword, int searchTimeSceneType) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("data", keyword);
        intent.putExtra("flag", 0);
        intent.putExtra("search_scene_type", searchTimeSceneType);
        context.startActivity(intent);
    }

    public static void start(Context context, int categoryId, String categoryName) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("data", categoryId);
        intent.putExtra("categoryName", categoryName);
        intent.putExtra("flag", 1);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("flag", 2);
        context.startActivity(intent);
    }

    @Override
    public int getSensorsDataPageId() {
        if (flag == 1) {
            return 2;
        } else if (flag == 2) {
            return 64;
        } else {
            return 13;
        }
    }

    @Override
    public int getSensorsDataReferPageId() {
        // Keyword searches return 29, the id SearchActivity reports, as the referring page. The
        // other modes defer to the base class.
        if (flag == 0) {
            return 29;
        } else {
            return super.getSensorsDataReferPageId();
        }
    }
}
