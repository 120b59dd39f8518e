package cart.listeners;

import java.util.ArrayList;
import java.util.List;

import model.Section;

import brandi.response.OrderModelGroup;

/**
 * Receives item events from the cart product list. Single-item callbacks get the item data itself,
 * and bulk callbacks get positions and lists.
 */
public interface ProductListListener {
    void onItemCheckedChanged(OrderModelGroup.Content.OrderItemData orderItemData, boolean z);

    void onItemClicked(OrderModelGroup.Content.OrderItemData orderItemData);

    void onItemLongClicked(OrderModelGroup.Content.OrderItemData orderItemData);

    void onItemSelected(OrderModelGroup.Content.OrderItemData orderItemData);

    void onItemsChanged(int i, Section<String, String, ? extends ArrayList<OrderModelGroup.Content.OrderItemData>> section, List<? extends Section<String, String, ? extends ArrayList<OrderModelGroup.Content.OrderItemData>>> list, boolean z);

    void onItemsInserted(int i, List list, boolean z);
}
