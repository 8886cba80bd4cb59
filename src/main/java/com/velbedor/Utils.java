package com.velbedor;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Native callbacks for the game and a photo copy helper for sharing.
 */
public class Utils {

	/**
	 * Implemented in native code. The shown code calls these only from runnables queued on the GL
	 * thread.
	 */
	public static native void nativeCallback(int fbActionEvent, String param);
    public static native void nativeNotifyObserver(int cbEvent, int param);
    public static native void nativeAutoLoginedNotifyObserver();

    /**
     * Takes the part after the last '/' as a file name and looks for it in the app's internal
     * files directory. If found, it copies the file to the external storage root and, once copied,
     * returns that path. Otherwise it returns the bare name, or "" for null input.
     */
    public static String copyPhoto(Context context, String originPicture){

        String picRealName = "";
        String result = "";
        if (originPicture != null && originPicture != "") {
            int index = originPicture.lastIndexOf('/');
            picRealName = originPicture.substring(index + 1, originPicture.length());
        }
        result = picRealName;

        boolean sdCardExists = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (picRealName != "" && sdCardExists) {
            String pstrDir = Environment.getExternalStorageDirectory() +"/";
            File file = new File(pstrDir);
            if (!file.exists()) {
                file.mkdirs();
            }

            String finalPath = pstrDir + picRealName;
            File internalPath = context.getFilesDir();
            File[] list = internalPath.listFiles();
            for (int i = 0; i < list.length; i++) {
                if (list[i].getName().equals(picRealName)) {
                    System.out.println("文件名：" + list[i].getName());
                    File sharefileRoot = context.getFilesDir().listFiles()[i];
                    // the external path is returned only when the copy succeeds
                    try (InputStream inputStream = new FileInputStream(sharefileRoot);
                         FileOutputStream outputStream = new FileOutputStream(finalPath)) {
                        // The buffer holds the whole file, so one read normally copies it. The
                        // loop still handles short reads.
                        byte[] datas = new byte[(int) sharefileRoot.length()];
                        for (int readNum = 0; (readNum = inputStream.read(datas))>0;) {
                            outputStream.write(datas, 0, readNum);
                        }
                        result = finalPath;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    break;
                }
            }
        }

        return result;
    }
}
