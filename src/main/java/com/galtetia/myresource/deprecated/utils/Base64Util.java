/*
 * Turns a Serializable object into a Base64 string through Java serialization and back again,
 * returning null instead of throwing when either direction fails.
 */
package com.galtetia.myresource.deprecated.utils;

import android.util.Base64InputStream;
import android.util.Base64OutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import timber.log.Timber;

public class Base64Util {
	private static final String LOG_TAG = Base64Util.class.getSimpleName();

	/**
	 * Writes the object to a Base64 string.
	 */
	public static String objectToString(Serializable o) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Encodes with no padding and no line wrapping; stringToObject decodes with the same
			// flags, and the two must stay matched or the data will not read back.
			ObjectOutputStream oos = new ObjectOutputStream(
					new Base64OutputStream(baos, android.util.Base64.NO_PADDING
							| android.util.Base64.NO_WRAP));
			oos.writeObject(o);
			oos.close();
			return baos.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

	}

	public static Object stringToObject(String s) {
		Object object=null;
		try {
			// Null or empty input skips decoding and only logs, so the result stays null.
			if(s!=null && s.length()>0) {
				ObjectInputStream ois = new ObjectInputStream(
						new Base64InputStream(new ByteArrayInputStream(
								s.getBytes()),
								android.util.Base64.NO_PADDING
										| android.util.Base64.NO_WRAP));
				object = ois.readObject();
			}else{
				Timber.d(LOG_TAG, "No Previous saved alarms found.");
			}
		} catch (Exception e) {
			Timber.d(LOG_TAG, e.getMessage());
		}
		return object;
	}
}
