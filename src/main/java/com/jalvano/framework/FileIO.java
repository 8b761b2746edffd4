/*
 * Opens input and output byte streams on named private files of the app, so screens can store and
 * read back their data.
 */
package com.jalvano.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Streams on the app's private files. Reading a file that isn't there throws IOException.
 */
public interface FileIO {

    InputStream readFile(String fileName) throws IOException;

    OutputStream writeFile(String fileName) throws IOException;
}
