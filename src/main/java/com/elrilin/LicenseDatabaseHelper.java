/*
 * Stores license records in a single SQLite table and maps them to and from LicenseInfo objects.
 * Each field sits in a column with a different name: days holds the row id sno, validationCode
 * goes to LastSyncDate and activationKey to LastMessageDisplayDate. The primary and secondary
 * components' label and value go to the registration and expiration date columns. Every public
 * method opens its own database handle and closes it before returning. Errors are printed rather
 * than thrown, so callers see -1, 0 or an empty list instead.
 */
package com.elrilin;

import License.LicenseComponent;
import License.LicenseInfo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class LicenseDatabaseHelper extends SQLiteOpenHelper {

    public LicenseDatabaseHelper(Context context) {
        // Version 1; raising this number runs onUpgrade, which drops every stored license.
        super(context, "BTBP_License.db", null, 1);
    }

    public void onCreate(SQLiteDatabase db) {
        // sno is INTEGER PRIMARY KEY, so SQLite assigns it on insert; IsDeleted and SystemUDName
        // are never written or read by this class.
        db.execSQL("CREATE TABLE BTBPLicense (sno INTEGER PRIMARY KEY,License_key TEXT,systemID TEXT,CompanyUID TEXT,CBMRegistrationDate TEXT,CBMExpirationDate TEXT,RegistrationDate TEXT,ExpirationDate TEXT,LastMessageDisplayDate TEXT,LastSyncDate TEXT,IsDeleted INTEGER,Status INTEGER,SystemUDName TEXT)");
    }

    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // A downgrade is handled like an upgrade: the table is dropped and recreated empty.
        onUpgrade(database, oldVersion, newVersion);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS BTBPLicense");
        onCreate(db);
    }

    public final Object getColumnString(Cursor cursor, String columnName) {
        // Returns the column as text, so an INTEGER column such as sno or Status comes back as its
        // decimal string and a NULL column as null.
        return cursor.getString(cursor.getColumnIndex(columnName));
    }

    public long insertLicense(LicenseInfo license) {
        // SQLiteDatabase.insert also returns -1 on failure, so callers treat any value below 1 as
        // a failed insert.
        long result = -1;

        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("License_key", license.getLicenseKey());
            contentValues.put("systemID", license.getSystemId());
            contentValues.put("CompanyUID", license.getCompanyUid());
            // The validation code, which the parser sets to the date of the server check, is
            // stored as the last sync date.
            contentValues.put("LastSyncDate", license.getValidationCode());
            // Stored as 1 or 0 because SQLite has no boolean type.
            contentValues.put("Status", license.isValid() ? 1 : 0);

            // A missing component leaves its two columns NULL, and a row read back then gets a
            // component whose label and value are null.
            if (license.getSecondaryComponent() != null) {
                contentValues.put("CBMExpirationDate", license.getSecondaryComponent().getValue());
                contentValues.put("CBMRegistrationDate", license.getSecondaryComponent().getLabel());
            }

            if (license.getPrimaryComponent() != null) {
                contentValues.put("ExpirationDate", license.getPrimaryComponent().getValue());
                contentValues.put("RegistrationDate", license.getPrimaryComponent().getLabel());
            }

            // LastMessageDisplayDate is not set here, so a fresh row has no record of an expiring
            // notice.
            result = db.insert("BTBPLicense", null, contentValues);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return result;
    }

    /**
     * Returns LicenseInfo objects for the key, newest row first, so callers can take element 0 as
     * the latest record.
     */
    public List queryLicensesByKey(String key) {
        String query = "SELECT * FROM BTBPLicense where License_key = ? order by sno DESC";
        List licenseInfoList = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, new String[]{key});

            if (cursor.moveToFirst()) {
                do {
                    LicenseInfo license = new LicenseInfo();

                    try {
                        // The row id is kept in the days field so updateLicense and
                        // updateLastMessageDisplayDate can address this row later.
                        license.setDays(Integer.parseInt((String) getColumnString(cursor, "sno")));
                        license.setLicenseKey((String) getColumnString(cursor, "License_key"));
                        license.setSystemId((String) getColumnString(cursor, "systemID"));
                        license.setCompanyUid((String) getColumnString(cursor, "CompanyUID"));
                        // The last expiring-notice date travels in activationKey.
                        license.setActivationKey((String) getColumnString(cursor, "LastMessageDisplayDate"));
                        license.setValidationCode((String) getColumnString(cursor, "LastSyncDate"));

                        LicenseComponent secondaryComponent = new LicenseComponent();
                        secondaryComponent.setTitle("CBM");
                        secondaryComponent.setLabel((String) getColumnString(cursor, "CBMRegistrationDate"));
                        secondaryComponent.setValue((String) getColumnString(cursor, "CBMExpirationDate"));
                        license.setSecondaryComponent(secondaryComponent);

                        LicenseComponent primaryComponent = new LicenseComponent();
                        primaryComponent.setTitle("Software");
                        primaryComponent.setLabel((String) getColumnString(cursor, "RegistrationDate"));
                        primaryComponent.setValue((String) getColumnString(cursor, "ExpirationDate"));
                        license.setPrimaryComponent(primaryComponent);

                        // A NULL Status makes parseInt throw; the inner catch then drops only this
                        // row and the loop moves on.
                        boolean isStatus = Integer.parseInt((String) getColumnString(cursor, "Status")) == 1;
                        license.setValid(isStatus);

                        licenseInfoList.add(license);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        // Empty when nothing matches or the query fails.
        return licenseInfoList;
    }

    public int updateLicense(LicenseInfo license) {

        int result = 0;
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("License_key", license.getLicenseKey());
            contentValues.put("systemID", license.getSystemId());
            contentValues.put("CompanyUID", license.getCompanyUid());
            contentValues.put("LastSyncDate", license.getValidationCode());
            // Unlike insertLicense, this also writes LastMessageDisplayDate from activationKey, so
            // a null there clears the stored date.
            contentValues.put("LastMessageDisplayDate", license.getActivationKey());
            contentValues.put("Status", license.isValid() ? 1 : 0);

            if (license.getSecondaryComponent() != null) {
                contentValues.put("CBMExpirationDate", license.getSecondaryComponent().getValue());
                contentValues.put("CBMRegistrationDate", license.getSecondaryComponent().getLabel());
            }

            if (license.getPrimaryComponent() != null) {
                contentValues.put("ExpirationDate", license.getPrimaryComponent().getValue());
                contentValues.put("RegistrationDate", license.getPrimaryComponent().getLabel());
            }

            // Targets the row whose sno equals license.getDays() and returns the number of rows
            // changed, which is 0 when none match.
            result = db.update("BTBPLicense", contentValues, "sno = " + license.getDays(), null);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return result;
    }

    /**
     * days is the row id sno, not a day count; returns 1 when that row exists and 0 otherwise.
     */
    public int updateLastMessageDisplayDate(int days, String displayDate) {
        int result = 0;
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("LastMessageDisplayDate", displayDate);
            result = db.update("BTBPLicense", contentValues, "sno = " + days, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return result;
    }
}
