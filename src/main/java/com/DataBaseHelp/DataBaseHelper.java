/*
 * Copies a prebuilt SQLite database from the assets into the app's databases folder once, then
 * opens it read-only and reads the messages stored under one id. Calls must come in the order
 * create_database, open_database, getMessage, close. Opening before the copy finds no file.
 * Calling getMessage or close before open_database meets a null mDataBase.
 */
package com.DataBaseHelp;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * One category's messages. The category name is the file name of a prebuilt database in the
 * assets, which create_database copies into the app's databases folder.
 */
public class DataBaseHelper {
    private final Context mContext;
    private final String dbName;
    private SQLiteDatabase mDataBase;

    public DataBaseHelper(Context context, String dbName) {
        this.mContext = context;
        this.dbName = dbName;
    }

    public void create_database() throws IOException {
        File dbFile = mContext.getDatabasePath(dbName);
        // An existing file is kept as it is, so a changed asset never replaces a database already
        // copied.
        if (dbFile.exists()) {
            return;
        }
        // The databases folder may not exist yet on a fresh install, and FileOutputStream would
        // fail without it.
        dbFile.getParentFile().mkdirs();
        InputStream in = mContext.getAssets().open(dbName);
        OutputStream out = new FileOutputStream(dbFile);
        try {
            byte[] buffer = new byte[8192];
            int length;
            // read gives -1 at the end of the stream, which ends the loop.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    public void open_database() {
        mDataBase = SQLiteDatabase.openDatabase(mContext.getDatabasePath(dbName).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    public ArrayList<String> getMessage(String MsgId) {
        ArrayList<String> messages = new ArrayList<String>();
        // Rows come back in insertion order by rowid. An id with no rows gives an empty list, not
        // null.
        Cursor cursor = mDataBase.rawQuery("SELECT message FROM messages WHERE msg_id = ? ORDER BY rowid",
                new String[]{MsgId});
        try {
            while (cursor.moveToNext()) {
                messages.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return messages;
    }

    public void close() {
        mDataBase.close();
    }
}
