/*
 * Consumes bookmark-folder results from a flow and, on success, applies them to the MainViewModel
 * and optionally shows a toast. The constructor captures the product, the folder, whether the
 * request added or removed it and whether to notify, so each collector is tied to one such
 * request.
 */
package kr.co.quavorix.brandi_app.app.page;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import model.Result;
import analytics.payback.NavItem;
import brandi.response.BookMarkResponseData;

import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable;

public final class ProductFolderCollector<T> implements FlowCollector {

    public final MainViewModel screen;
    public final boolean added;
    public final ProductDataTable product;
    public final NavItem folder;
    public final boolean showMessage;

    public ProductFolderCollector(MainViewModel screen, boolean added, ProductDataTable product, NavItem folder, boolean showMessage) {
        this.screen = screen;
        this.added = added;
        this.product = product;
        this.folder = folder;
        this.showMessage = showMessage;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        // Only a Success carrying a non-null response and non-null data has any effect; any other
        // result returns Unit without updating or notifying.
        if (result instanceof Result.Success) {
            BookMarkResponseData response = (BookMarkResponseData) ((Result.Success) result).data;
            if (response != null) {
                BookMarkResponseData.DataEntity data = response.data;
                if (data != null) {
                    screen.updateProductFolder(
                            added,
                            product,
                            folder,
                            data
                    );
                    if (showMessage) {
                        // added picks the message: true says the product went into the default
                        // folder, false that the bookmark was removed.
                        if (added) {
                            screen.sendEvent(new MainEvent.Toast2("'기본 폴더' 폴더에 상품을 담았어요"));
                        } else {
                            screen.sendEvent(new MainEvent.Toast2("상품을 찜 해제했어요."));
                        }
                    }
                }
            }
        }
        // Returns without suspending, so the flow moves straight on to its next value.
        return Unit.INSTANCE;
    }
}
