/*
 * Wraps one ORMLite table per subclass. The subclass names its entity class, and the base uses
 * that class to create, drop or reset the table and to hand out a Dao keyed by Integer ids that is
 * built on first use. Subclasses also open their own connection sources from the shared helper
 * when they need transactions.
 */
package app.data;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import kr.co.quavorix.brandi_app.app.base.database.DataBaseHelper;
import logging.AppLogger;

public abstract class BaseDao<T> {

    public final DataBaseHelper helper;      // 데이터 베이스 헬퍼
    /**
     * Built on the first getDao call and reused after that, so later calls return the same Dao.
     */
    private Dao<T, Integer> dao;             // Dao

    // 생성자
    public BaseDao(DataBaseHelper dataBaseHelper) {
        AppLogger.debug("instance");
        this.helper = dataBaseHelper;
    }

    // 결과 콜백 처리.
    public interface ResultCallback {
        void onError(String errorMsg);      // 실패.
        void onSuccess();                   // 성공.
    }

    // 관리시킬 대상 테이블 지정.
    public abstract Class<T> getEntityClass();

    // 테이블 생성
    public final void createTable(ConnectionSource connectionSource) {
        try {
            // A failure here, such as the table already existing, is only logged.
            TableUtils.createTable(connectionSource, getEntityClass());
        } catch (Exception e) {
            AppLogger.exception(e, e.getMessage(), e);
        }
    }

    // 테이블 삭제.
    public final void dropTable(ConnectionSource connectionSource) {
        try {
            // The true flag tells TableUtils to ignore drop errors, such as a missing table.
            TableUtils.dropTable(connectionSource, getEntityClass(), true);
        } catch (Exception e) {
            AppLogger.exception(e, e.getLocalizedMessage(), e);
        }
    }

    // 데이터 접근 객체 리턴.
    public final Dao<T, Integer> getDao() throws SQLException {
        if(dao == null) {
            dao = helper.getDao(getEntityClass());
        }

        return dao;
    }

    // 테이블 리셋
    public final void resetTable() {
        // Drop and create each catch their own errors, so creation still runs after a failed drop.
        // Every stored row is lost.
        AndroidConnectionSource connectionSource = new AndroidConnectionSource(helper);
        dropTable(connectionSource);
        createTable(connectionSource);
    }

}
