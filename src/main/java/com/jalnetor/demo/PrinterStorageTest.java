/*
 * Round-trips a list of printers through Java serialization in a private app file. A write call
 * builds ten printers and saves them, a read call loads whatever was saved, and either way the
 * list is logged. A write must come before a read, or the read falls back to an empty list.
 */
package com.jalnetor.demo;

import android.content.Context;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.cloudprint.printers.data.Printer;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PrinterStorageTest {

	private static final String FILE_NAME = "mytestfile";
	private Context context;

	public void testStorage(Context context, boolean isWrite) {
		this.context = context;

		List<Printer> printers = new ArrayList<Printer>();
		if (isWrite) {
			// Printer i gets id, name and status equal to i + 1 as text; for example, the first
			// has "1" and account 1.
			for (int i = 0; i < 10; i++) {
				Printer printer = new Printer();
				printer.printerId = Integer.toString(i + 1);
				printer.name = printer.printerId;
				printer.status = printer.printerId;
				printer.accountId = i + 1;

				printers.add(printer);
			}
			saveList(printers);
		} else
			printers = loadList();

		printList(printers);
	}

	private void printList(List<Printer> printers) {
		int limit = printers.size();
		Logger.log(String.format("size: %d", limit), "EasyPrint");
		for (int i = 0; i < limit; i++) {
			Printer printer = printers.get(i);
			Logger.log(String.format("size: %s", printer), "EasyPrint");
		}
	}

	private void saveList(List<Printer> printers) {
		try {
			// MODE_PRIVATE replaces any earlier file of this name rather than appending.
			FileOutputStream fos = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(printers);
			// Written after the list, so loadList, which reads only the object, leaves these bytes
			// unread.
			oos.writeBytes("my test string");
			oos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("unchecked")
	private List<Printer> loadList() {
		try {
			FileInputStream fis = context.openFileInput(FILE_NAME);
			ObjectInputStream ois = new ObjectInputStream(fis);
			ArrayList<Printer> printers = (ArrayList<Printer>) ois.readObject();
			ois.close();
			return printers;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		// Reached after any caught error, such as no file yet, so callers get an empty list.
		return new ArrayList<Printer>();
	}
}
