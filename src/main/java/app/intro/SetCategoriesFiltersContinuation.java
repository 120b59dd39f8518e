/*
 * A coroutine body that rewrites the category option filter table from downloaded
 * CategoryFilterData. It clears the table, then runs a CategoryOptionFilterWriter inside one
 * database transaction. The writer gets a SetCategoriesFiltersCallback tied to the same view model
 * and version entry. Any exception from the reset or the transaction is logged and passed to that
 * callback's onError, so every failure ends in the same error path: job cancelled and error shown.
 */
package app.intro;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.misc.TransactionManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.data.CategoryOptionFilterDao;
import app.data.CategoryOptionFilterWriter;

import brandi.response.CategoryFilterData;
import brandi.response.VersionData;

import logging.AppLogger;

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.page.intro_act.IntroViewModel$setCategoriesFilters$1", f = "IntroViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetCategoriesFiltersContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CategoryFilterData $categoryFilter;
    public final VersionData.DataEntity $filterItem;
    public final IntroViewModel viewModel;

    public SetCategoriesFiltersContinuation(IntroViewModel introViewModel, CategoryFilterData categoryFilterData, VersionData.DataEntity dataEntity, Continuation<? super SetCategoriesFiltersContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = introViewModel;
        this.$categoryFilter = categoryFilterData;
        this.$filterItem = dataEntity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets a fresh instance that carries the same view model, filter data and
        // version entry.
        return (Continuation<Unit>) (Continuation) new SetCategoriesFiltersContinuation(this.viewModel, this.$categoryFilter, this.$filterItem, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is not kept. The new instance runs straight away with Unit as its
        // resume value.
        return ((SetCategoriesFiltersContinuation) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Rethrows if it was resumed with a failure result, before any database work begins.
        ResultKt.throwOnFailure(result);
        IntroViewModel introViewModel = this.viewModel;
        CategoryOptionFilterDao categoryOptionFilterDao = introViewModel.getRepository().getDatabaseHelper().getCategoryOptionFilterDao();
        SetCategoriesFiltersCallback setCategoriesFiltersCallback = new SetCategoriesFiltersCallback(introViewModel, this.$filterItem);
        try {
            // The reset runs outside the transaction below, so a rollback of the write does not
            // undo it.
            categoryOptionFilterDao.resetTable();
            // The transaction runs on a connection source built from the DAO's helper, so the
            // writer's inserts commit or roll back together.
            TransactionManager.callInTransaction(new AndroidConnectionSource(categoryOptionFilterDao.helper), new CategoryOptionFilterWriter(categoryOptionFilterDao, this.$categoryFilter, setCategoriesFiltersCallback));
        } catch (Exception e) {
            Throwable th = e;
            AppLogger.exception(th, th.getMessage());
            // The message may be null here. onError turns null into an empty string.
            setCategoriesFiltersCallback.onError(th.getMessage());
        }
        return Unit.INSTANCE;
    }
}
