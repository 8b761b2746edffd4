/*
 * Maps the FileIO calls onto the Context's private-file streams, so the files live in the app's
 * own storage, where other apps cannot see them.
 */
package com.jalvano.framework.impl;

import android.content.Context;

import com.jalvano.framework.FileIO;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and writes the app's private files.
 */
public class AndroidFileIO implements FileIO {

    final Context context;

    public AndroidFileIO(Context context) {
        this.context = context;
    }

    @Override
    public InputStream readFile(String fileName) throws IOException {
        return context.openFileInput(fileName);
    }

    @Override
    public OutputStream writeFile(String fileName) throws IOException {
        // MODE_PRIVATE replaces any existing content instead of appending to it.
        return context.openFileOutput(fileName, Context.MODE_PRIVATE);
    }
}
