/*
 * Maps image_alert_table_v1 through ORMLite, pairing a string id with a long visibleTm beside a
 * database-generated _id key.
 */
package kr.co.quavorix.brandi_app.app.base.database.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName="image_alert_table_v1")
public class ImageAlertTable {

	@DatabaseField(allowGeneratedIdInsert=true, generatedId=true)
	private int _id;
	
	@DatabaseField
	private String id;
	
	@DatabaseField
	private long visibleTm;
}
