/*
 * ORMLite entity for table category_table_v3 that also implements Parcelable, so a row can pass
 * between Android components. Plain setters and getters fill and read the columns. writeToParcel
 * flattens every field, including the generated _id, into a Parcel in a fixed sequence. The Parcel
 * constructor, reached through CREATOR, reads the fields back in that same sequence. Booleans
 * travel as single bytes and the DataType2 enum as its ordinal, with -1 standing for null. The
 * order in which fields are declared here does not decide the Parcel layout; only the write and
 * read sequences do.
 */
package kr.co.quavorix.brandi_app.app.base.database.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import brandi.response.DataType2;

@DatabaseTable(tableName = "category_table_v3")
public class CategoryDataTable implements Parcelable {

    /**
     * Row key generated by the database; allowGeneratedIdInsert also lets a caller insert a row
     * with an explicit _id. It is parcelled too, so a rebuilt copy keeps the same key.
     */
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    private int _id;

    /**
     * Distinct from _id: id is read and written through getId and setId, while _id has no accessor
     * in this class.
     */
    @DatabaseField
    private int id;

    @DatabaseField
    private String name;

    /**
     * ORMLite names the column after the field by default, so this column keeps the underscore
     * name even though its accessors are getColorCode and setColorCode. The same applies to
     * name_eng, parent_id, product_count, style_code and the icon fields.
     */
    @DatabaseField
    private String color_code;

    @DatabaseField
    private String nameKor;

    @DatabaseField
    private String name_eng;

    @DatabaseField
    private String imageUrl;

    @DatabaseField
    private String topName;

    @DatabaseField
    private String appLinkName;

    @DatabaseField
    private int depth;

    @DatabaseField
    private int parent_id;

    @DatabaseField
    private int order;

    @DatabaseField
    private int product_count;

    @DatabaseField
    private String icon_off_image_url;

    @DatabaseField
    private String icon_on_image_url;

    @DatabaseField
    private String storeTypeParameter;

    @DatabaseField
    private String style_code;

    /**
     * Each filter and default-view flag below is read through an isX method and written through
     * setX, e.g. isStyleFilter through setStyleFilter.
     */
    @DatabaseField
    private boolean isStyleFilter;

    @DatabaseField
    private boolean isAgeFilter;

    @DatabaseField
    private boolean isColorFilter;

    @DatabaseField
    private boolean isDiscountRateFilter;

    @DatabaseField
    private boolean isPriceRangeFilter;

    @DatabaseField
    private boolean isMainDefaultView;

    @DatabaseField
    private boolean isCategoryPageDefaultView;

    @DatabaseField
    private boolean isNewPageDefaultView;

    @DatabaseField
    private boolean isStyleCategories;

    /**
     * Stored as the enum ordinal (ENUM_INTEGER), so inserting or reordering DataType2 constants
     * changes the value that existing rows map back to.
     */
    @DatabaseField(dataType = DataType.ENUM_INTEGER)
    private DataType2 data_type;

    @DatabaseField
    private boolean isTodayDeliveryFilter;

    @DatabaseField
    private boolean isOverseas;

    public String getTopName() {
        return topName;
    }

    public void setStyleCategories(boolean isStyleCategories) {
        this.isStyleCategories = isStyleCategories;
    }

    public void setStyleFilter(boolean styleFilter) {
        isStyleFilter = styleFilter;
    }

    public void setStyleCode(String styleCode) {
        this.style_code = styleCode;
    }

    public void setTodayDeliveryFilter(boolean isTodayDeliveryFilter) {
        this.isTodayDeliveryFilter = isTodayDeliveryFilter;
    }

    public void setTopName(String topName) {
        this.topName = topName;
    }

    public boolean isAgeFilter() {
        return isAgeFilter;
    }

    public boolean isCategoryPageDefaultView() {
        return isCategoryPageDefaultView;
    }

    public boolean isColorFilter() {
        return isColorFilter;
    }

    public boolean isDiscountRateFilter() {
        return isDiscountRateFilter;
    }

    public boolean isMainDefaultView() {
        return isMainDefaultView;
    }

    public boolean isNewPageDefaultView() {
        return isNewPageDefaultView;
    }

    public boolean isOverseas() {
        return isOverseas;
    }

    public boolean isPriceRangeFilter() {
        return isPriceRangeFilter;
    }

    public String getAppLinkName() {
        return appLinkName;
    }

    public boolean isStyleCategories() {
        return isStyleCategories;
    }

    public String getColorCode() {
        return color_code;
    }

    public boolean isStyleFilter() {
        return isStyleFilter;
    }

    public DataType2 getDataType() {
        return data_type;
    }

    public boolean isTodayDeliveryFilter() {
        return isTodayDeliveryFilter;
    }

    /**
     * Despite the deprecation it still returns the stored depth, which setDepth writes and the
     * Parcel round trip keeps.
     */
    @Deprecated
    public int getDepth() {
        return depth;
    }

    public void setAgeFilter(boolean ageFilter) {
        isAgeFilter = ageFilter;
    }

    /**
     * Nothing written needs special marshalling such as a file descriptor, so the content flags
     * are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setAppLinkName(String appLinkName) {
        this.appLinkName = appLinkName;
    }

    public String getIconOffImageUrl() {
        return icon_off_image_url;
    }

    public void setCategoryPageDefaultView(boolean categoryPageDefaultView) {
        isCategoryPageDefaultView = categoryPageDefaultView;
    }

    public void setColorFilter(boolean colorFilter) {
        isColorFilter = colorFilter;
    }

    public int getOrder() {
        return this.order;
    }

    public String getIconOnImageUrl() {
        return icon_on_image_url;
    }

    public void setColorCode(String colorCode) {
        this.color_code = colorCode;
    }

    public void setDataType(DataType2 dataType) {
        this.data_type = dataType;
    }

    public int getId() {
        return this.id;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setDiscountRateFilter(boolean discountRateFilter) {
        isDiscountRateFilter = discountRateFilter;
    }

    public String getName() {
        return name;
    }

    public void setIconOffImageUrl(String iconOffImageUrl) {
        this.icon_off_image_url = iconOffImageUrl;
    }

    public String getNameKor() {
        return nameKor;
    }

    public void setIconOnImageUrl(String iconOnImageUrl) {
        this.icon_on_image_url = iconOnImageUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Deprecated, but it still returns name_eng as set by setNameEng and restored from a Parcel.
     */
    @Deprecated
    public String getNameEng() {
        return name_eng;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getParentId() {
        return parent_id;
    }

    public void setMainDefaultView(boolean mainDefaultView) {
        isMainDefaultView = mainDefaultView;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProductCount() {
        return product_count;
    }

    public void setNameKor(String nameKor) {
        this.nameKor = nameKor;
    }

    public String getStoreTypeParameter() {
        return storeTypeParameter;
    }

    public void setNameEng(String nameEng) {
        this.name_eng = nameEng;
    }

    public void setNewPageDefaultView(boolean newPageDefaultView) {
        isNewPageDefaultView = newPageDefaultView;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setOverseas(boolean overseas) {
        isOverseas = overseas;
    }

    public void setParentId(int parentId) {
        this.parent_id = parentId;
    }

    public String getStyleCode() {
        return style_code;
    }

    public void setPriceRangeFilter(boolean priceRangeFilter) {
        isPriceRangeFilter = priceRangeFilter;
    }

    public void setProductCount(int productCount) {
        this.product_count = productCount;
    }

    public void setStoreTypeParameter(String storeTypeParameter) {
        this.storeTypeParameter = storeTypeParameter;
    }

    public CategoryDataTable() {
        // required default constructor
    }


    /**
     * The write order and types here must exactly match the reads in CategoryDataTable(Parcel).
     * Moving, adding or removing one write without the matching read shifts every later field.
     * color_code, topName and isOverseas are written last, after data_type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel starts with two ints, _id then id, so the reader must call readInt twice
        // before its first readString.
        dest.writeInt(this._id);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.nameKor);
        dest.writeString(this.name_eng);
        dest.writeString(this.imageUrl);
        dest.writeString(this.appLinkName);
        dest.writeInt(this.depth);
        dest.writeInt(this.parent_id);
        dest.writeInt(this.order);
        dest.writeInt(this.product_count);
        dest.writeString(this.icon_off_image_url);
        dest.writeString(this.icon_on_image_url);
        dest.writeString(this.storeTypeParameter);
        dest.writeString(this.style_code);
        // Each boolean becomes one byte, 1 for true and 0 for false. These ten flags are written
        // in the same order the constructor reads them.
        dest.writeByte(this.isStyleFilter ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAgeFilter ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isColorFilter ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDiscountRateFilter ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPriceRangeFilter ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMainDefaultView ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCategoryPageDefaultView ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNewPageDefaultView ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isStyleCategories ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTodayDeliveryFilter ? (byte) 1 : (byte) 0);
        // A null enum is written as -1, otherwise as its ordinal; for example, the third DataType2
        // constant is written as 2.
        dest.writeInt(this.data_type == null ? -1 : this.data_type.ordinal());
        dest.writeString(this.color_code);
        dest.writeString(this.topName);
        dest.writeByte(this.isOverseas ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds an instance from a Parcel made by writeToParcel, reading each value with the
     * matching type. A column added to the class survives the round trip only if both methods
     * handle it at the same position.
     */
    public CategoryDataTable(Parcel in) {
        this._id = in.readInt();
        this.id = in.readInt();
        this.name = in.readString();
        this.nameKor = in.readString();
        this.name_eng = in.readString();
        this.imageUrl = in.readString();
        this.appLinkName = in.readString();
        this.depth = in.readInt();
        this.parent_id = in.readInt();
        this.order = in.readInt();
        this.product_count = in.readInt();
        this.icon_off_image_url = in.readString();
        this.icon_on_image_url = in.readString();
        this.storeTypeParameter = in.readString();
        this.style_code = in.readString();
        // Any nonzero byte reads as true, so the 1 written for true restores true and the 0
        // restores false.
        this.isStyleFilter = in.readByte() != 0;
        this.isAgeFilter = in.readByte() != 0;
        this.isColorFilter = in.readByte() != 0;
        this.isDiscountRateFilter = in.readByte() != 0;
        this.isPriceRangeFilter = in.readByte() != 0;
        this.isMainDefaultView = in.readByte() != 0;
        this.isCategoryPageDefaultView = in.readByte() != 0;
        this.isNewPageDefaultView = in.readByte() != 0;
        this.isStyleCategories = in.readByte() != 0;
        this.isTodayDeliveryFilter = in.readByte() != 0;
        // -1 maps back to null. Any other value indexes DataType2.values(), so 2 restores the
        // third constant, and a value outside the array throws ArrayIndexOutOfBoundsException.
        int tmpData_type = in.readInt();
        this.data_type = tmpData_type == -1 ? null : DataType2.values()[tmpData_type];
        this.color_code = in.readString();
        this.topName = in.readString();
        this.isOverseas = in.readByte() != 0;
    }

    /**
     * Android uses this to build instances, and arrays of them, from a Parcel. createFromParcel
     * simply calls the Parcel constructor.
     */
    public static final Creator<CategoryDataTable> CREATOR = new Creator<CategoryDataTable>() {
        @Override
        public CategoryDataTable createFromParcel(Parcel source) {
            return new CategoryDataTable(source);
        }

        @Override
        public CategoryDataTable[] newArray(int size) {
            // Returns an array of the requested length in which every slot is null.
            return new CategoryDataTable[size];
        }
    };
}
