/*
 * Builds the request-parameter map for a listing query from a ProductFilter, with one String per
 * key and repeated values for a key joined by commas. The filter constructor picks a single sort
 * order and adds benefit flags. It then switches on the delivery option's ordinal to decide which
 * add* helpers, store-type and category values apply. Every helper writes through putParam or
 * putIntParam, which skip values already present ignoring case, while setLimit and setOffset
 * replace their entry outright. The result is read from hashMap() or map(), which both return the
 * same live map.
 */
package app.listing.query;

import logging.AppLogger;

import app.filter.BenefitFilter;
import app.filter.CategoryFilter;
import app.filter.OrderFilter;
import app.filter.PricePercentFilter;
import app.filter.ProductFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;



import brandi.response.CategoryData;
import brandi.response.CategoryFilterData2;
import brandi.response.FilterEntity;

public final class SearchQueryBuilder
{
    /**
     * Map from key to a comma-joined String. The casts in putParam and appendParam assume only
     * Strings are stored here.
     */
    public final HashMap<String, String> params;

    /**
     * Starts with an empty map; both other constructors chain here, so params is set before any
     * put.
     */
    public SearchQueryBuilder() {
        params = new HashMap<>();
    }
    
    /**
     * Builds the filter parameters first, then sets paging. An offset of 0 leaves no offset entry
     * while the limit is always stored, e.g. (0, 20, f) gives limit=20 and no offset key.
     */
    public SearchQueryBuilder(final int offset, final int limit, final ProductFilter productFilter) {
        this(productFilter);
        this.setOffset(offset);
        this.setLimit(limit);
    }
    
    /**
     * Requires productFilter and its orderFilter, benefitFilter, deliveryOption and categoryFilter
     * to be non-null, since each is dereferenced without a check.
     */
    public SearchQueryBuilder(ProductFilter productFilter) {
        this();
        final OrderFilter orderFilter = productFilter.orderFilter;
        final ProductFilter.DeliveryOption deliveryOption = productFilter.deliveryOption;
        final BenefitFilter benefitFilter = productFilter.benefitFilter;
        // Only the first true flag in this chain sets order, so a filter with several flags set
        // sends just one value, and when none is set no order key is written. isRecentBookmark
        // maps to the same reg value as isReg.
        if (orderFilter.isReg) {
            this.putParam("order", "reg");
        }
        else if (orderFilter.isPop) {
            this.putParam("order", "popular");
        }
        else if (orderFilter.isLow) {
            this.putParam("order", "low-price");
        }
        else if (orderFilter.isHigh) {
            this.putParam("order", "high-price");
        }
        else if (orderFilter.isReview) {
            this.putParam("order", "many-reviews");
        }
        else if (orderFilter.isRecommend) {
            this.putParam("order", "recommend");
        }
        else if (orderFilter.isDaily) {
            this.putParam("order", "daily");
        }
        else if (orderFilter.isWeekly) {
            this.putParam("order", "weekly");
        }
        else if (orderFilter.isMonthly) {
            this.putParam("order", "monthly");
        }
        else if (orderFilter.isRelevance) {
            this.putParam("order", "relevance");
        }
        else if (orderFilter.isRecent) {
            this.putParam("order", "recent");
        }
        else if (orderFilter.isOld) {
            this.putParam("order", "old");
        }
        else if (orderFilter.highScore) {
            this.putParam("order", "score-high");
        }
        else if (orderFilter.lowScore) {
            this.putParam("order", "score-low");
        }
        else if (orderFilter.isRecentBookmark) {
            this.putParam("order", "reg");
        }
        // Both benefits can be present at once, giving benefits=sale,today-delivery.
        // today-delivery is left out whenever the delivery option is TODAY, even if
        // isTodayDelivery is true.
        if (benefitFilter.isSale) {
            this.putParam("benefits", "sale");
        }
        if (deliveryOption != ProductFilter.DeliveryOption.TODAY && benefitFilter.isTodayDelivery) {
            this.putParam("benefits", "today-delivery");
        }
        // Computed before the switch, so it is evaluated for every delivery option, including
        // cases 1, 3, 4 and default, which never read it.
        final String storeType = productFilter.categoryFilter.getDisplayCategory().getStoreTypeParameter();
        // Each option adds its own set of parameters
        switch (deliveryOption.ordinal()) {
            // Cases go by the enum's ordinal, so reordering or inserting DeliveryOption constants
            // moves options to other cases. No statement follows the switch, so a return inside a
            // case ends the constructor just as break would; only the return just below changes
            // the outcome.
            case 0: {
                this.putParam("type", "best");
                // For a category-type selection store-type is fixed to all and the constructor
                // returns, so storeType is not added; without the return putParam would join it as
                // all,storeType.
                if (productFilter.categoryFilter.selectedCategoryData.isCategoryType) {
                    this.putParam("store-type", "all");
                    return;
                }
                if (storeType != null) {
                    this.putParam("store-type", storeType);
                }
                break;
            }
            case 1: {
                // Adds price, sale, option, color, age and style values but no type, store-type or
                // category keys.
                if (productFilter.hasPriceFilter()) {
                    this.addPriceFilter(productFilter);
                }
                if (productFilter.hasSaleFilter()) {
                    this.addSaleFilter(productFilter);
                }
                this.addOptions(productFilter);
                if (productFilter.hasColorFilter()) {
                    this.addColors(productFilter);
                }
                if (productFilter.hasAgeFilter()) {
                    this.addAges(productFilter);
                }
                if (productFilter.hasStyleFilter()) {
                    this.addStyles(productFilter);
                    return;
                }
                break;
            }
            // Sends store-type plus one category id under the singular key category, and only for
            // a selected category that is neither category-type nor root.
            case 7: {
                if (storeType != null) {
                    this.putParam("store-type", storeType);
                }
                final CategoryData selectedCategory = productFilter.categoryFilter.getSelectedCategory();
                if (selectedCategory != null) {
                    final int categoryId = selectedCategory.categoryId;
                    if (!selectedCategory.isCategoryType && !selectedCategory.isRoot) {
                        this.putIntParam(categoryId, "category");
                        return;
                    }
                }
                break;
            }
            // Only store-type is added here, and only when storeType is non-null.
            case 5: {
                if (storeType != null) {
                    this.putParam("store-type", storeType);
                    return;
                }
                break;
            }
            // Uses the same filter helpers as option 1 plus type=all. Each helper writes its own
            // keys, so the order of these calls does not change the resulting map.
            case 3: {
                this.addOptions(productFilter);
                if (productFilter.hasColorFilter()) {
                    this.addColors(productFilter);
                }
                if (productFilter.hasAgeFilter()) {
                    this.addAges(productFilter);
                }
                if (productFilter.hasStyleFilter()) {
                    this.addStyles(productFilter);
                }
                this.putParam("type", "all");
                if (productFilter.hasPriceFilter()) {
                    this.addPriceFilter(productFilter);
                }
                if (productFilter.hasSaleFilter()) {
                    this.addSaleFilter(productFilter);
                    return;
                }
                break;
            }
            case 4: {
                final ArrayList<CategoryData> selectedCategoryList = productFilter.categoryFilter.selectedCategoryList;
                // Category ids are sent only when two or more are selected; a single selection
                // adds no categories key in this case. Duplicate ids collapse to one because
                // putParam skips values already present.
                if (selectedCategoryList.size() >= 2) {
                    final Iterator<CategoryData> iterator = selectedCategoryList.iterator();
                    while (iterator.hasNext()) {
                        this.putIntParam(iterator.next().categoryId, "categories");
                    }
                }
                this.addOptions(productFilter);
                if (productFilter.hasColorFilter()) {
                    this.addColors(productFilter);
                }
                if (productFilter.hasAgeFilter()) {
                    this.addAges(productFilter);
                }
                if (productFilter.hasPriceFilter()) {
                    this.addPriceFilter(productFilter);
                }
                if (productFilter.hasSaleFilter()) {
                    this.addSaleFilter(productFilter);
                    return;
                }
                break;
            }
            case 2: {
                if (productFilter.hasPriceFilter()) {
                    this.addPriceFilter(productFilter);
                }
                if (productFilter.hasSaleFilter()) {
                    this.addSaleFilter(productFilter);
                }
                if (storeType != null) {
                    this.putParam("store-type", storeType);
                }
                final CategoryFilter categoryFilter = productFilter.categoryFilter;
                // With nothing in the list, the effective category (if any) supplies the single
                // categories value; otherwise every selected id is joined, e.g. ids 10 and 12 give
                // categories=10,12.
                if (categoryFilter.selectedCategoryList.isEmpty()) {
                    if (categoryFilter.getEffectiveCategory() != null) {
                        this.putIntParam(categoryFilter.getEffectiveCategory().categoryId, "categories");
                    }
                }
                else {
                    final Iterator<CategoryData> iterator = categoryFilter.selectedCategoryList.iterator();
                    while (iterator.hasNext()) {
                        this.putIntParam(iterator.next().categoryId, "categories");
                    }
                }
                this.addOptions(productFilter);
                if (productFilter.hasColorFilter()) {
                    this.addColors(productFilter);
                }
                if (productFilter.hasAgeFilter()) {
                    this.addAges(productFilter);
                }
                if (productFilter.hasStyleFilter()) {
                    this.addStyles(productFilter);
                    return;
                }
                break;
            }
            // Other ordinals add nothing beyond order and benefits.
            default: {
                break;
            }
        }
    }
    
    /**
     * Each selected age id is joined into ages, skipping ids already present ignoring case; an
     * empty selection writes no ages key. addColors and addStyles work the same way for their own
     * keys.
     */
    public final void addAges(final ProductFilter productFilter) {
        final Iterator<FilterEntity> iterator = productFilter.ageStyleFilter.getSelectedAgeList().iterator();
        while (iterator.hasNext()) {
            this.putParam("ages", iterator.next().id);
        }
    }
    
    public final void addColors(final ProductFilter productFilter) {
        final Iterator<FilterEntity> iterator = productFilter.colorFilter.getSelectedColorList().iterator();
        while (iterator.hasNext()) {
            this.putParam("colors", iterator.next().id);
        }
    }
    
    /**
     * Uses the int filterId of each selected option, so options holds decimal text such as 3,17.
     */
    public final void addOptions(final ProductFilter productFilter) {
        final Iterator<CategoryFilterData2.CategoryFilterBean.FilterOptionValue> iterator = productFilter.categoryFilter.selectedOptionList.iterator();
        while (iterator.hasNext()) {
            this.putIntParam(iterator.next().filterId, "options");
        }
    }
    
    /**
     * Treats 1 and 300000 as the open ends of the range, leaving out a bound equal to its end.
     * Traces: (1,1) gives max-price=1; (300000,300000) gives min-price=300000; (1,50000) gives
     * only max-price=50000; (20000,300000) gives only min-price=20000; (1,300000) adds nothing.
     */
    public final void addPriceFilter(final ProductFilter productFilter) {
        final PricePercentFilter priceFilter = productFilter.pricePercentFilter;
        final int minPrice = priceFilter.minPrice;
        final int maxPrice = priceFilter.maxPrice;
        if (minPrice == 1 && maxPrice == 1) {
            AppLogger.debug("addFilterPrice1 max-price " + minPrice);
            this.putIntParam(minPrice, "max-price");
            return;
        }
        if (minPrice == 300000 && maxPrice == 300000) {
            AppLogger.debug("addFilterPrice2 min-price " + maxPrice);
            this.putIntParam(maxPrice, "min-price");
            return;
        }
        if (minPrice != 1) {
            AppLogger.debug("addFilterPrice3 min-price " + minPrice);
            this.putIntParam(minPrice, "min-price");
        }
        if (maxPrice != 300000) {
            AppLogger.debug("addFilterPrice4 max-price " + maxPrice);
            this.putIntParam(maxPrice, "max-price");
        }
    }
    
    /**
     * Works on positions in percentFilterItems and sends the endText of the chosen items. With
     * five items (lastIndex 4): 0,0 gives max-sale-percent from item 0; 4,4 gives min-sale-percent
     * from item 4; 0,2 gives min-sale-percent=1 plus max-sale-percent from item 2; 2,4 gives only
     * min-sale-percent from item 2; 0,4 adds nothing.
     */
    public final void addSaleFilter(final ProductFilter productFilter) {
        final ArrayList<PricePercentFilter.PercentFilterItem> percentFilterItems = productFilter.pricePercentFilter.percentFilterItems;
        // With an empty list lastIndex is -1, and any get call below throws
        // IndexOutOfBoundsException.
        final int lastIndex = percentFilterItems.size() - 1;
        final PricePercentFilter priceFilter = productFilter.pricePercentFilter;
        final int minIndex = priceFilter.getMinSalePosition();
        final int maxIndex = priceFilter.getMaxSalePosition();
        if (minIndex == 0 && maxIndex == 0) {
            this.putParam("max-sale-percent", percentFilterItems.get(minIndex).endText);
            return;
        }
        if (minIndex == lastIndex && maxIndex == lastIndex) {
            this.putParam("min-sale-percent", percentFilterItems.get(maxIndex).endText);
            return;
        }
        if (minIndex != 0) {
            this.putParam("min-sale-percent", percentFilterItems.get(minIndex).endText);
        }
        if (maxIndex != lastIndex) {
            if (minIndex == 0) {
                this.putIntParam(1, "min-sale-percent");
            }
            this.putParam("max-sale-percent", percentFilterItems.get(maxIndex).endText);
        }
    }
    
    public final void addStyles(final ProductFilter productFilter) {
        final Iterator<FilterEntity> iterator = productFilter.ageStyleFilter.getSelectedStyleList().iterator();
        while (iterator.hasNext()) {
            this.putParam("styles", iterator.next().id);
        }
    }
    
    // Appends the value to an existing comma-separated entry without checking for duplicates
    public final void appendParam(final String key, String value) {
        // The loop changes value only on its last pass, so a present key yields current, a comma,
        // then value: a,b with c gives a,b,c, and a,b with b gives a,b,b.
        if (this.params.containsKey(key)) {
            final String current = (String) this.params.get(key);
            final String[] split = current.split(",");
            for (int i = 0; i < split.length; ++i) {
                if (i == split.length - 1) {
                    value = current + "," + value;
                }
            }
        }
        this.params.put(key, value);
    }
    
    /**
     * Takes the value before the key, the reverse of putParam. It stores the decimal text, so 42
     * and "42" count as the same entry.
     */
    public final void putIntParam(final int value, final String key) {
        this.putParam(key, String.valueOf(value));
    }
    
    // Adds the value to a comma-separated entry unless it is already present (case-insensitive)
    public final void putParam(final String key, String value) {
        // Each comma-separated piece is compared before the append on the last pass, so a match at
        // any position returns with the map unchanged: sale plus SALE leaves sale, and sale plus
        // today-delivery gives sale,today-delivery. A value that itself contains a comma never
        // equals a single piece and is appended whole.
        if (this.params.containsKey(key)) {
            final String current = (String) this.params.get(key);
            final String[] split = current.split(",");
            for (int i = 0; i < split.length; ++i) {
                if (split[i].equalsIgnoreCase(value)) {
                    return;
                }
                if (i == split.length - 1) {
                    value = current + "," + value;
                }
            }
        }
        this.params.put(key, value);
    }
    
    /**
     * Goes through putParam, so a second call joins another lt value instead of replacing the
     * first.
     */
    public final void setLessThan(final String value) {
        this.putParam("lt", value);
    }
    
    /**
     * Writes the map directly, so a later call replaces the previous limit instead of joining it.
     */
    public final void setLimit(final int limit) {
        this.params.put("limit", String.valueOf(limit));
    }
    
    public final void setOffset(final int offset) {
        // Zero removes the entry so no offset is sent; any other value, negative included,
        // replaces the previous one.
        if (offset == 0) {
            this.params.remove("offset");
            return;
        }
        this.params.put("offset", String.valueOf(offset));
    }

    /** The "offset" sent, or 0 when none is set (setOffset(0) removes it). */
    public final int getOffset() {
        // params is public, so a non-numeric value put there directly would make parseInt throw
        // NumberFormatException.
        final String offset = this.params.get("offset");
        return offset == null ? 0 : Integer.parseInt(offset);
    }

    /** The parameters built so far, as the request functions take them. */
    public final HashMap<String, String> hashMap() {
        // Returns the builder's own map, not a copy, so later setter calls also show up in a map
        // already handed out.
        return this.params;
    }

    /**
     * Same instance as hashMap().
     */
    public final HashMap<String, String> map() {
        return this.params;
    }
}
