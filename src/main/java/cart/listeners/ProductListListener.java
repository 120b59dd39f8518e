/*
 * Callbacks a product list raises toward its host: single-item check, click, long-click, selection
 * and increase events, plus bulk notices when sections change or are inserted. Each section is a
 * Triple of two strings and an ArrayList of OrderItemData, and the bulk callbacks carry an index
 * and the full section list.
 */
package cart.listeners;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

import brandi.response.BookMarkRoute.OrderModelGroup;

public interface ProductListListener {
    void onItemCheckedChanged(OrderModelGroup.OrderItemData orderItemData, boolean hasNotify);

    void onItemClicked(OrderModelGroup.OrderItemData orderItemData);

    void onItemLongClicked(OrderModelGroup.OrderItemData orderItemData);

    void onItemSelected(OrderModelGroup.OrderItemData orderItemData);

    /** Raises the chosen quantity of a selected option by one (the option sheet's plus button). */
    void onItemIncreased(OrderModelGroup.OrderItemData orderItemData);

    void onItemsChanged(int index, Triple<String, String, ? extends ArrayList<OrderModelGroup.OrderItemData>> section, List<? extends Triple<String, String, ? extends ArrayList<OrderModelGroup.OrderItemData>>> list, boolean isFinal);

    void onItemsInserted(int index, List<? extends Triple<String, String, ? extends ArrayList<OrderModelGroup.OrderItemData>>> list, boolean hasNotify);
}
