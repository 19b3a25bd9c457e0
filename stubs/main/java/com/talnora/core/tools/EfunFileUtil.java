/*
 * Stand-in for the platform SDK's EfunFileUtil (no registry serves it): a text file read or
 * written whole, in UTF-8.
 */
package com.talnora.core.tools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EfunFileUtil {

	public static String readFile(String path) throws IOException {
		try (InputStream in = new FileInputStream(path)) {
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			for (int n; (n = in.read(buffer)) > 0;) {
				data.write(buffer, 0, n);
			}
			return data.toString("UTF-8");
		}
	}

	/** Creates the missing folders first. */
	public static void writeFileData(String path, String data) throws IOException {
		File file = new File(path);
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			out.write(data.getBytes("UTF-8"));
		}
	}
}
