/*
 * Click listener for a TextView that shows a phone number, and the view must be a TextView because
 * every branch casts it to one. A click opens a list dialog with three choices: dial the number,
 * copy it to the clipboard, or add it to the contacts. The contacts choice opens a second dialog
 * that offers a new contact or an existing one. Each action reads the number from the view's text
 * at the moment of the choice. The Context given to the constructor builds both dialogs and starts
 * every intent, so it has to be able to show dialogs.
 */
package com.quarazo.sbh.utils;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class OnPhoneClickListener implements View.OnClickListener {
    Context mContext;

    public OnPhoneClickListener(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onClick(final View v) {
        // The order of these items sets the which values handled below: 0 dials, 1 copies, 2 adds
        // to contacts.
        String[] miItems = new String[]{"呼叫", "复制", "添加到手机通讯录"};
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setItems(miItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        Intent intent = new Intent();
                        // ACTION_DIAL opens the dialer with the number already filled in but
                        // places no call, so it needs no call permission.
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + ((TextView) v).getText()));
                        // FLAG_ACTIVITY_NEW_TASK lets the dialer start even when mContext is not
                        // an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        break;
                    case 1:
                        ClipboardManager cmb = (ClipboardManager) mContext
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(((TextView) v).getText()); //将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
                        Toast.makeText(mContext, "号码" + ((TextView) v).getText() + "已复制到剪贴板！", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        String[] contacts = new String[]{"新建联系人", "添加到已有联系人"};
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext);
                        builder1.setItems(contacts, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                switch (i) {
                                    case 0:
                                        // Opens the new-contact editor with the number passed as
                                        // the secondary phone in the insert extras.
                                        Intent intent = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
                                        intent.setType("vnd.android.cursor.dir/person");
                                        intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, ((TextView) v).getText());
                                        mContext.startActivity(intent);

                                        break;
                                    case 1:
                                        // Lets the user pick an existing contact, or create one,
                                        // and passes the number as a work phone.
                                        Intent intent2 = new Intent(
                                                Intent.ACTION_INSERT_OR_EDIT);
                                        intent2.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
                                        intent2.putExtra(ContactsContract.Intents.Insert.PHONE, ((TextView) v).getText());
                                        intent2.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                                        mContext.startActivity(intent2);
                                        break;
                                }
                            }
                        });

                        // The second dialog is built and shown from the first dialog's item click,
                        // after the first list has closed.
                        AlertDialog dialog1 = builder1.create();
                        dialog1.show();
                        break;

                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
