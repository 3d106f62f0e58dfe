/*
 * Static helpers that turn an HTML message into trimmed plain text and hand it to the system
 * chooser, one named app, a mail app or the clipboard. Every send builds its ACTION_SEND text
 * intent through sendIntent. shareTo pins that intent to one package and shows a toast when the
 * app is missing. textShare goes through a chooser, and textShare and textMail call startActivity
 * directly.
 */
package com.commanfunction;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.widget.Toast;

/**
 * Sends a message out of the app. Messages are stored as HTML; what leaves the app is their plain
 * text. Callers mostly pass the application context, so every started intent gets a new task.
 */
public class Util {

    /**
     * fromHtml turns <br> into a line break and drops tags, and trim removes whitespace at the
     * ends; "Hi<br>there" becomes "Hi\nthere".
     */
    private static String plain(String message) {
        return Html.fromHtml(message).toString().trim();
    }

    private static Intent sendIntent(String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, plain(message));
        return intent;
    }

    private static void shareTo(Context context, String message, String packageName, String appName) {
        Intent intent = sendIntent(message);
        // setPackage lets only that app answer, so a missing app throws ActivityNotFoundException
        // instead of showing a chooser.
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, appName + " is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    public static void textShare(Context context, String message) {
        Intent chooser = Intent.createChooser(sendIntent(message), "Share via");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static void whatsuppShare(Context context, String message) {
        shareTo(context, message, "com.whatsapp", "WhatsApp");
    }

    public static void facebookShare(Context context, String message) {
        shareTo(context, message, "com.facebook.katana", "Facebook");
    }

    public static void twitterShare(Context context, String message) {
        shareTo(context, message, "com.twitter.android", "Twitter");
    }

    public static void textMail(Context context, String message) {
        // The mailto: data with ACTION_SENDTO lets only mail apps answer; no address is filled in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_TEXT, plain(message));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void textCopy(Context context, String message) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("message", plain(message)));
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
    }
}
