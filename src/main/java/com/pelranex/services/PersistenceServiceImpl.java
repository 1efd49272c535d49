/*
 * Keeps string records as one file per id inside the app's private "offlineCache" directory. save
 * writes a record and overwrites any earlier one with the same id. loadAll returns every record's
 * contents without their ids, in directory-listing order, and deleteAll removes every file.
 * Failures during save or read are logged rather than thrown.
 */
package com.pelranex.services;

import android.content.Context;
import android.util.Log;

import com.pelranex.service.PersistenceService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PersistenceServiceImpl implements PersistenceService {

    public static final String TAG = PersistenceServiceImpl.class.getName();
    public static final String OFFLINE_CACHE_FOLDER = "offlineCache";

    private Context context;

    public PersistenceServiceImpl(Context context) {
        this.context = context;
    }


    @Override
    public void save(String id, String data) {
        try {
            // The id is used directly as the file name, so saving with an id that already exists
            // replaces that record.
            File path = new File(getBaseFolder(), id);

            FileOutputStream fileOutputStream = new FileOutputStream(path);
            try {
                // getBytes uses the platform default charset, matching the new String(bytes)
                // decoding in loadAll.
                fileOutputStream.write(data.getBytes());
            } finally {
                fileOutputStream.close();
            }

            Log.v(TAG, "Saved data with id " + id + " successfully");
        } catch (IOException e) {
            Log.e(TAG, "Unable to save data with id = " + id, e);
        }
    }

    @Override
    public List<String> loadAll() {
        List<String> dataList = new ArrayList<>();

        // listFiles gives no ordering guarantee, so the order of the returned list is not the
        // order in which records were saved.
        for (File dataFile : getBaseFolder().listFiles()) {
            Log.v(TAG, "   Loading " + dataFile.getName());
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(dataFile);
                // The buffer is sized to the file's length in bytes, with the whole file read in a
                // single read call.
                byte[] bytes = new byte[(int) dataFile.length()];
                fileInputStream.read(bytes);
                dataList.add(new String(bytes));
            } catch (IOException e) {
                Log.e(TAG, "Unable to read file " + dataFile.getName());
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        return dataList;
    }

    @Override
    public void deleteAll() {
        for (File dataFile : getBaseFolder().listFiles()) {
            Log.v(TAG, "   Deleting data with id " + dataFile.getName());
            // The boolean result of delete is ignored, so a file that cannot be removed stays
            // without any log of the failure.
            dataFile.delete();
        }
    }

    private File getBaseFolder() {
        // getDir creates the directory when it is absent, and MODE_PRIVATE limits it to this app.
        File file = context.getDir(OFFLINE_CACHE_FOLDER, Context.MODE_PRIVATE);
        if (!file.exists()) {
            file.mkdir();
        }

        return file;
    }
}
