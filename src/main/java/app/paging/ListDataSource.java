package app.paging;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.pridafen.app.MainApplication;
import com.pridafen.app.data.models.Wrappers;

import java.io.IOException;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.IntFunction;

import app.network.ApiService;
import app.ui.list.LoadState;
import retrofit2.Call;

/**
 * The app's paged list source: pages 1, 2, ... come from page(n), and its load state is kept in
 * state. The paged list calls the loads on its fetch thread, so pages are fetched synchronously.
 */
public abstract class ListDataSource<T> extends PageKeyedDataSource<Integer, T> {
    public final MutableLiveData<LoadState> state = new MutableLiveData<>();

    /** Page n (from 1), or null when it could not be had. */
    protected abstract Wrappers.Paginated<T> page(int n);

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, T> callback) {
        load(state, this::page, 1, (data, next) -> callback.onResult(data, null, next));
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, T> callback) {
        load(state, this::page, params.key, callback::onResult);
    }

    /** Loads page n into result (with the next page's key, null after the last) and reports the state. */
    public static <T> void load(MutableLiveData<LoadState> state, IntFunction<Wrappers.Paginated<T>> pages, int n,
                                BiConsumer<List<T>, Integer> result) {
        state.postValue(LoadState.LOADING);
        Wrappers.Paginated<T> page = null;
        try {
            page = pages.apply(n);
        } catch (RuntimeException ignored) {
        }
        if (page != null) {
            result.accept(page.data, page.currentPage < page.lastPage ? page.currentPage + 1 : null);
        }
        // Set after the items are handed on, so state observers see the loaded list (the paged
        // list hands them on through the main thread, so the state goes the same way).
        LoadState done = page != null ? LoadState.LOADED : LoadState.ERROR;
        ArchTaskExecutor.getMainThreadExecutor().execute(() -> state.postValue(done));
    }

    public static ApiService api() {
        return MainApplication.serviceRegistry.get(ApiService.class);
    }

    /** The page a call answers with; null when it fails or the server refuses it. */
    public static <T> Wrappers.Paginated<T> get(Call<Wrappers.Paginated<T>> call) {
        try {
            return call.execute().body();
        } catch (IOException e) {
            return null;
        }
    }

    /** A DataSource.Factory that publishes each source it makes in sourceLiveData. */
    public abstract static class Factory<T, S extends DataSource<Integer, T>> extends DataSource.Factory<Integer, T> {
        public final MutableLiveData<S> sourceLiveData = new MutableLiveData<>();

        protected abstract S make();

        @Override
        public DataSource<Integer, T> create() {
            S source = make();
            sourceLiveData.postValue(source);
            return source;
        }
    }
}
