package anywheresoftware.b4a.objects.streams;

import android.content.res.AssetManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/** Replacement for the B4A runtime's File: the app's internal folder, and the assets as the read-only folder DirAssets. */
public class File {
	public static String getDirAssets() {
		return "AssetsDir";
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().getPath();
	}

	private static AssetManager assets() {
		return BA.applicationContext.getAssets();
	}

	public static boolean Exists(String dir, String fileName) throws IOException {
		if (dir.equals(getDirAssets()))
			return Arrays.asList(assets().list("")).contains(fileName);
		return new java.io.File(dir, fileName).exists();
	}

	public static void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	public static List ListFiles(String dir) throws IOException {
		List files = new List();
		files.setObject(new ArrayList<Object>(Arrays.asList(dir.equals(getDirAssets()) ? assets().list("") : new java.io.File(dir).list())));
		return files;
	}

	public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStreamWrapper in = new InputStreamWrapper();
		in.setObject(dir.equals(getDirAssets()) ? assets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName)));
		return in;
	}

	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		write(dirTarget, fileTarget, readAll(dirSource, fileSource));
	}

	public static String ReadString(String dir, String fileName) throws IOException {
		return new String(readAll(dir, fileName), StandardCharsets.UTF_8);
	}

	public static void WriteString(String dir, String fileName, String text) throws IOException {
		write(dir, fileName, text.getBytes(StandardCharsets.UTF_8));
	}

	private static byte[] readAll(String dir, String fileName) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (InputStream in = OpenInput(dir, fileName).getObject()) {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0; )
				out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static void write(String dir, String fileName, byte[] data) throws IOException {
		try (OutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
			out.write(data);
		}
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}

	public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
		public void Initialize(InputStream in) {
			setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
		}

		public String ReadLine() throws IOException {
			return getObject().readLine();
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
