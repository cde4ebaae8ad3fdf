/*
 * Reads every phone row from the contacts provider into a list of PhoneDto, each holding a display
 * name and a number. The query asks for just these two columns, with no selection and no sort
 * order. A contact with several numbers therefore gives one item per number, in the order the
 * provider returns them. Reading contacts needs the READ_CONTACTS permission at runtime.
 */
package com.quarazo.sbh.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.quarazo.sbh.model.PhoneDto;

import java.util.ArrayList;
import java.util.List;

public class PhoneUtil {

    private Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    private Context context;
    /**
     * These column names serve both as the query projection and as the keys for reading each row.
     */
    public static final String NUM = ContactsContract.CommonDataKinds.Phone.NUMBER, NAME = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME;

    public PhoneUtil(Context context) {
        this.context = context;
    }


    public List<PhoneDto> getPhone() {
        List<PhoneDto> phoneDtos = new ArrayList<>();
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(phoneUri, new String[]{NUM, NAME}, null, null, null);
        while (cursor.moveToNext()) {
            String number = cursor.getString(cursor.getColumnIndex(NUM));
            String name = cursor.getString(cursor.getColumnIndex(NAME));
            PhoneDto phoneDto = new PhoneDto(name, number);
            phoneDtos.add(phoneDto);
        }
        cursor.close();
        return phoneDtos;
    }
}
