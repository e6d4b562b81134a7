/*
 * Gzip round trip between a String and a byte array, done in memory with the platform default
 * charset in both directions. compress returns null on IOException. decompress returns an empty
 * string for null or empty input, and null on any failure, after passing the raw input bytes as
 * text to UpdatePoster.post.
 */
package com.quanenix.play.utils;

import com.quanenix.play.controller.update.UpdatePoster;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils{
	// 压缩
	public static byte[] compress(String str) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzip;
		try {
			gzip = new GZIPOutputStream(out);
			gzip.write(str.getBytes());
			gzip.flush();
			// close writes the gzip trailer, so toByteArray must come after it or the output would
			// be truncated.
			gzip.close();
			return out.toByteArray();
		} catch (IOException e) {
			return null;
		}
	}

	// 解压缩
	public static String decompress(byte[] str) {
		if (str == null || str.length == 0) {
			return "";
		}
		String out = null;

		try{
			GZIPInputStream gis = new GZIPInputStream(new ByteArrayInputStream(str));
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int len;

			// read returns -1 at end of stream, which ends the loop.
			while ((len = gis.read(buf)) > 0) {
				bos.write(buf, 0, len);
			}
			gis.close();
			bos.close();
			out = bos.toString();
		}catch (Exception e){
			UpdatePoster.post(new String(str));
			return null;
		}

		return out;
	}
}
