package com;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

public class FileUtils {

    /**
     * The one folder where the app saves its images and where the Saved screen lists them.
     */
    public static String savedImagesDir = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES), "PipCamera").getAbsolutePath();

    public static void shareImage(Activity activity, String path, boolean whatsapp){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        share(activity, intent, whatsapp);
    }

    public static void shareImages(Activity activity, ArrayList<Uri> uris, boolean whatsapp){
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        share(activity, intent, whatsapp);
    }

    /**
     * Sends the images straight to WhatsApp when whatsapp is set, else through a chooser. Where no
     * app takes them, a toast says so.
     */
    private static void share(Activity activity, Intent intent, boolean whatsapp){
        intent.setType("image/*");
        try {
            if(whatsapp){
                intent.setPackage("com.whatsapp");
                activity.startActivity(intent);
            } else {
                activity.startActivity(Intent.createChooser(intent, "Share image"));
            }
        } catch (ActivityNotFoundException e){
            Toast.makeText(activity, whatsapp ? "WhatsApp is not installed" : "No app found to share",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
