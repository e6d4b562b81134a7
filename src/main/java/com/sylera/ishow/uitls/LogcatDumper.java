/*
 * Copies the current logcat buffer into a file line by line. The -d flag makes logcat print what
 * it holds and exit, which ends the stream so readLine reaches null. The target file is
 * overwritten, not appended to.
 */
package com.sylera.ishow.uitls;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class LogcatDumper {
	
	public static void dumpToFile(String path) throws IOException {
		// The time format prefixes each line with its timestamp.
		String [] command = {"logcat", "-v", "time", "-d"};
		Process process = Runtime.getRuntime().exec(command);
		InputStreamReader input = new InputStreamReader(process.getInputStream());
		
		File file = new File(path);
		if(!file.exists()) {
			file.createNewFile();
		}
		
		OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(path));
		
		BufferedReader br = new BufferedReader(input);
		BufferedWriter wr = new BufferedWriter(output);
		
		while(true) {
			String line = br.readLine();
			if(line == null) break;
			wr.write(line);
			wr.newLine();
		}
		
		wr.close();
		output.close();
		br.close();
		input.close();
	}

}
