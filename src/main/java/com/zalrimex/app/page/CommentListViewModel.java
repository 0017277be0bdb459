/*
 * Shows a product's comments as a paged list with a count header, a title bar, pull-to-refresh and
 * load-more. The first page is fetched together with the comment counts through Observable.zip.
 * The counts land in countEntity and feed the header, which is placed first after every reload.
 * Later pages append ProductCommentItem rows. updateFooter compares the rows against the server's
 * total and either keeps load-more on or adds a NoMoreViewModel and turns it off. A choice made in
 * the header is stored in pageNo and reloads from page one.
 */
package com.zalrimex.app.page;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.CommentCompletedListEntity;
import com.zalrimex.app.entity.CommentCountEntity;
import com.zalrimex.app.entity.CommentEntity;
import com.zalrimex.app.item.ProductCommentItem;
import com.zalrimex.app.api2.CommentRepository;
import com.zalrimex.app.viewmodel.view.CommentCountHeaderViewModel;
import com.zalrimex.app.viewmodel.view.NetworkErrorViewModel;
import com.zalrimex.app.viewmodel.view.NoMoreViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.vmodel.view.ViewInterface;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.utils.action.Action;
import io.pritatec.viewmodel.binding.HFSRecyclerBinding;
import io.pritatec.viewmodel.common.HFSRecyclerViewModel;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class CommentListViewModel extends HFSRecyclerViewModel<ViewInterface<HFSRecyclerBinding>> {

    CommentCountHeaderViewModel countHeader;
    /**
     * Set only by the count header's callback and sent with every list request alongside nextPage.
     */
    private int pageNo = 1;
    /**
     * The page being requested; loadedPage is the last page that arrived.
     */
    private int nextPage = 1;
    /**
     * Advanced only after a page arrives, so a failed load-more asks for the same page again.
     * Example: loadedPage 2 gives nextPage 3; if that request fails, loadedPage stays 2 and the
     * next attempt requests 3 again.
     */
    protected int loadedPage = 1;
    private int pageSize = 20;
    public ObservableField<CommentCountEntity> countEntity = new ObservableField<>();
    String productId;


    public CommentListViewModel(String productId) {
        this.productId = productId;
    }

    @Override
    public void onViewBound(View view) {
        loadFirstPage();
    }

    private void loadFirstPage() {
        // Both counters go back to 1 before the request, so a later load-more continues from page
        // 2.
        nextPage = 1;
        loadedPage = nextPage;

        // zip waits for both requests and passes the pair to zipResults, which stores the counts
        // before onFirstPageLoaded builds the header from them. If either request fails,
        // onLoadError runs instead.
        addDisposable(
                io.reactivex.Observable.zip(
                        CommentRepository.getInstance().getCommentCount(productId),
                        CommentRepository.getInstance().getProductAllCommentList(productId, pageNo, nextPage, pageSize),
                        this::zipResults
                )
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(NonNullFilter.nonNullTransformer())
                        .subscribe(this::onFirstPageLoaded, this::onLoadError)
        );
    }

    private void onFirstPageLoaded(HttpResult<CommentCompletedListEntity> result) throws Exception {
        // Clearing first drops every earlier row and the footer. The header then goes back at
        // index 0, which updateFooter relies on when it subtracts one.
        getAdapter().clear();
        getAdapter().add(getHeaderViewModel());
        showComments(result.getResult());
    }

    private void onLoadError(Throwable throwable) throws Exception {
        throwable.printStackTrace();

        // The refresh spinner is stopped as well, since this load may have come from a pull
        // gesture.
        showErrorView();
        getSmartRefreshLayout().finishRefresh();
    }

    private CommentCountHeaderViewModel getHeaderViewModel() {
        // The header is created once and afterwards only updated with new counts, so its change
        // callback stays connected.
        if (countHeader == null) {
            countHeader = new CommentCountHeaderViewModel(countEntity.get(), this::onPageChanged);
        } else {
            countHeader.setCommentCount(countEntity.get());
        }
        return countHeader;
    }

    private void onPageChanged(Integer pageNo) throws Exception {
        // The header's choice is kept for all later list requests, including load-more.
        this.pageNo = pageNo;
        loadFirstPage();
    }

    private void loadPage(boolean refresh) {
        // Fetches only the list, unlike the first load, so the counts stay as they were.
        addDisposable(
                CommentRepository.getInstance().getProductAllCommentList(productId, pageNo, nextPage, pageSize)
                        .compose(RxVMLifecycle.bindToLifecycle(this))
                        .subscribe(
                                result -> onPageLoaded(refresh, result),
                                throwable -> onLoadMoreError(refresh, throwable)
                        )
        );
    }

    public HttpResult<CommentCompletedListEntity> zipResults(HttpResult<CommentCountEntity> countResult, HttpResult<CommentCompletedListEntity> listResult) {
        storeCount(countResult, listResult);

        return listResult;
    }

    private HttpResult<CommentCompletedListEntity> storeCount(HttpResult<CommentCountEntity> countResult, HttpResult<CommentCompletedListEntity> listResult) {
        // Side effect of the zip: the counts are stored here and only the list result travels on.
        countEntity.set(countResult.getResult());
        return listResult;
    }

    private void onPageLoaded(boolean refresh, HttpResult<CommentCompletedListEntity> result) throws Exception {
        // A refresh resets to page one and rebuilds the header before appending.
        if (refresh) {
            nextPage = 1;
            getAdapter().clear();
            getAdapter().add(getHeaderViewModel());
        }

        loadedPage = nextPage;
        showComments(result.getResult());
    }

    private void onLoadMoreError(boolean refresh, Throwable throwable) throws Exception {
        throwable.printStackTrace();

        if (refresh) {
            showErrorView();
            getSmartRefreshLayout().finishRefresh();
        } else {
            // A failed load-more only stops the footer spinner, and the rows already shown stay.
            getSmartRefreshLayout().finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        loadFirstPage();
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        loadNextPage();
    }

    private void loadNextPage() {
        nextPage = loadedPage + 1;

        loadPage(false);
    }

    @Override
    public void initHeader(@NotNull ViewGroup headerContainer) {
        super.initHeader(headerContainer);

        // Binds a title bar holding the product-comment title and a back button into the header
        // container the base class supplies.
        ViewPagerBinder.bind(headerContainer, this, buildHeader());
    }

    private IncludeHeaderModel buildHeader() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        builder.addRightItem(new TitleBarModel.NumberedTitleModel(getString(R.string.str_product_comment)));
        builder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));

        return builder.build();
    }

    private void showComments(CommentCompletedListEntity result) {
        // Rows are appended after whatever the adapter already holds, so pages accumulate.
        List<CommentEntity> comments = result.getComments();
        for (CommentEntity comment : comments) {
            getAdapter().add(new ProductCommentItem(comment));
        }

        updateFooter(result.getCount());

        getAdapter().notifyDataSetChanged();

        refreshState();
    }

    protected void updateFooter(int totalCount) {
        // Minus one for the header. Example: the header plus 20 comments against a total of 45
        // gives 20 < 45, so load-more stays on. After three pages, 45 is not below 45, so the
        // no-more footer is added and load-more is switched off. No comments at all also keeps
        // load-more on.
        int itemSize = getAdapter().size() - 1;
        if (itemSize <= 0 || itemSize < totalCount) {
            getSmartRefreshLayout().setEnableLoadMore(true);
        } else {
            getAdapter().add(new NoMoreViewModel());
            getSmartRefreshLayout().setEnableLoadMore(false);
        }
    }

    @Nullable
    @Override
    public BaseViewModel<?> getErrorVModel() {
        NetworkErrorViewModel errorViewModel = new NetworkErrorViewModel();

        errorViewModel.setRetryAction(new Action() {
            @Override
            public void call() {
                // The retry shows the loading state first, then repeats the combined first-page
                // load.
                showLoadingView();

                loadFirstPage();
            }
        });

        return errorViewModel;
    }
}
