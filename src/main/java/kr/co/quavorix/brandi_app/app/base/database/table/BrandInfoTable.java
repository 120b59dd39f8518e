/*
 * Maps rows of brand_table through ORMLite annotations, with each annotated private field becoming
 * a column named after the field; the class is marked deprecated.
 */
package kr.co.quavorix.brandi_app.app.base.database.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName="brand_table")
@Deprecated
public class BrandInfoTable {

    /**
     * The database assigns _id on insert, and allowGeneratedIdInsert lets a row that already holds
     * a nonzero id keep it.
     */
    @DatabaseField(allowGeneratedIdInsert=true, generatedId=true)
    private int _id;

    @DatabaseField
    private String brand_no;

    @DatabaseField
    private boolean has_product;

    @DatabaseField
    private int brand_media_count;

    @DatabaseField
    private String brand_name_ko;

    @DatabaseField
    private String brand_name_en;

    @DatabaseField
    private String brand_tag_ko;

    @DatabaseField
    private String brand_tag_en;

    @DatabaseField
    private String brand_tag_pb;

    @DatabaseField
    private String photo_url;

    @DatabaseField
    private String brand_url_name;

    /**
     * Declares false as the column default in the generated schema.
     */
    @DatabaseField(defaultValue="false")
    private boolean is_liked;
}
