/*
 * Extracts zip archives with zip4j, optionally password protected, after checking that no entry
 * would land outside the target directory. The synchronous overloads return the extracted files.
 * The Handler overload extracts on the caller's thread while a helper thread polls zip4j's
 * ProgressMonitor and posts START, HANDLING with a percent, then COMPLETED or ERROR. Both File
 * overloads follow one order: open, validate, create the target directory, set the password, check
 * paths, extract.
 */
package com.jaldador.uno.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.progress.ProgressMonitor;

public class CompressUtil {

    /**
     * @param zipFilePath 待解压文件存放路径
     * @param toDir       解压后文件存放路径
     * @param password    解压密码
     * @return 解压出的文件对象
     * @throws ZipException
     */
    public static File[] unzip(String zipFilePath, String toDir, String password) throws ZipException {
        File file = new File(zipFilePath);
        return unzip(file, toDir, password);
    }

    /**
     * @param zipFilePath 待解压文件存放路径
     * @param password    解压密码
     * @return 解压出的文件对象
     * @throws ZipException
     */
    public static File[] unzip(String zipFilePath, String password) throws ZipException {
        File file = new File(zipFilePath);
        // Extracts beside the archive, e.g. "/sdcard/a/b.zip" goes into "/sdcard/a".
        return unzip(file, file.getParentFile().getAbsolutePath(), password);
    }


    /**
     * 解压文件。
     *
     * @param file     待解压的文件。
     * @param dest     解压到的目录
     * @param password 解密密码
     * @return 解压出的文件对象
     * @throws ZipException 解压异常
     */
    public static File[] unzip(File file, String dest, String password) throws ZipException {
        ZipFile zFile = new ZipFile(file);
        // Entry names are decoded as GBK before the path check and the result list read them.
        zFile.setFileNameCharset("GBK");
        if (!zFile.isValidZipFile()) {
            throw new ZipException("压缩文件不合法,可能被损坏.");
        }
        File destFile = new File(dest);
        // mkdir creates only the last directory level, so the parent of dest must already exist.
        if (!destFile.exists()) {
            destFile.mkdir();
        }
        // The password is applied only to encrypted archives. It may be null for plain ones but
        // not for encrypted ones, where toCharArray is called on it.
        if (zFile.isEncrypted()) {
            zFile.setPassword(password.toCharArray());
        }
        // Runs before any extraction, so a rejected entry leaves dest without extracted files.
        checkEntryPaths(zFile, dest);

        zFile.extractAll(dest);

        @SuppressWarnings("unchecked")
        List<FileHeader> headerList = zFile.getFileHeaders();
        List<File> extractedFileList = new ArrayList<>();
        // Directory entries are skipped. Files are listed in the archive's header order, each
        // built from dest plus the entry's stored name.
        for (FileHeader fileHeader : headerList) {
            if (!fileHeader.isDirectory()) {
                extractedFileList.add(new File(destFile,
                        fileHeader.getFileName()));
            }
        }
        File[] extractedFiles = new File[extractedFileList.size()];
        extractedFileList.toArray(extractedFiles);
        return extractedFiles;
    }


    /**
     * 解压的进度通知
     */
    public static void unzip(File file, final String dest, String password, final Handler handler) throws ZipException {
        ZipFile zFile = new ZipFile(file);
        zFile.setFileNameCharset("GBK");
        if (!zFile.isValidZipFile()) {
            throw new ZipException("压缩文件不合法,可能被损坏.");
        }
        File destFile = new File(dest);
        if (!destFile.exists()) {
            destFile.mkdir();
        }
        if (zFile.isEncrypted()) {
            zFile.setPassword(password.toCharArray());
        }
        checkEntryPaths(zFile, dest);
        // Taken before the thread starts so both threads read the same monitor.
        final ProgressMonitor progressMonitor = zFile.getProgressMonitor();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // With no handler the thread ends at once, and extraction still runs below,
                    // just without notifications.
                    if (handler == null) {
                        return;
                    }
                    handler.sendEmptyMessage(CompressStatus.START);
                    // 解压百分比
                    int percentDone = 0;
                    // Posts a HANDLING message every 50 ms until the monitor reports 100 % or
                    // leaves the busy state.
                    do {
                        Thread.sleep(50);
                        percentDone = progressMonitor.getPercentDone();
                        Bundle data = new Bundle();
                        data.putInt(CompressStatus.PERCENT, percentDone);
                        Message message = new Message();
                        message.what = CompressStatus.HANDLING;
                        message.setData(data);
                        handler.sendMessage(message);
                        // the monitor is set back to ready (and 0 %) once extractAll has returned
                    } while (percentDone < 100 && progressMonitor.getState() == ProgressMonitor.STATE_BUSY);
                    //过一秒钟再发通知
                    Thread.sleep(1000);
                    // a failed extraction is reported as the error, not as done
                    if (progressMonitor.getResult() == ProgressMonitor.RESULT_ERROR) {
                        throw new ZipException(progressMonitor.getException());
                    }
                    //返回解压完成的标记
                    CompressUtil.returnFile(handler, dest, zFile);
                } catch (InterruptedException | ZipException e) {
                    // Interruption and extraction failures both become an ERROR message carrying
                    // the exception text.
                    Bundle data = new Bundle();
                    data.putString(CompressStatus.ERROR_COM, e.getMessage());
                    Message message = new Message();
                    message.what = CompressStatus.ERROR;
                    message.setData(data);
                    handler.sendMessage(message);
                    e.printStackTrace();
                }
            }
        }).start();
        // Runs on the calling thread, so this overload blocks until extraction finishes while the
        // helper thread only reports progress.
        zFile.extractAll(dest);
        // a synchronous extractAll leaves the monitor busy, at times below 100 %
        progressMonitor.endProgressMonitorSuccess();
    }

    /**
     * Resolves each entry name against the canonical target directory and rejects it unless the
     * result is that directory or lies beneath it. With dest "/data/out", "sub/a.txt" resolves to
     * "/data/out/sub/a.txt" and passes. "../a.txt" resolves to "/data/a.txt", which does not start
     * with "/data/out/", and fails.
     */
    private static void checkEntryPaths(ZipFile zipFile, String dest) throws ZipException {
        try {
            File baseDir = new File(dest).getCanonicalFile();
            String basePath = baseDir.getPath();
            // The trailing separator stops a sibling such as "/data/output" from matching the
            // prefix "/data/out".
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            @SuppressWarnings("unchecked")
            List<FileHeader> headers = zipFile.getFileHeaders();
            for (FileHeader header : headers) {
                String entryPath = new File(baseDir, header.getFileName()).getCanonicalPath();
                if (!entryPath.equals(basePath) && !entryPath.startsWith(prefix)) {
                    throw new ZipException("压缩文件条目路径不合法: " + header.getFileName());
                }
            }
        } catch (IOException e) {
            // Canonical path failures are rethrown as ZipException, so callers handle one
            // exception type.
            throw new ZipException(e.getMessage());
        }
    }

    /**
     * Reports only the archive's first header, which may be a directory, with its path built as
     * dest, a slash and the entry name. If reading the headers fails, COMPLETED is still sent,
     * with an empty bundle.
     */
    private static void returnFile(Handler handler, String dest, ZipFile zipFile) {
        Bundle data = new Bundle();
        Message message = new Message();
        try {
            @SuppressWarnings("unchecked")
            List<FileHeader> files = zipFile.getFileHeaders();
            //取压缩文件夹内的第一个文件
            data.putString("filePath", dest + "/" + files.get(0).getFileName());
            data.putString("fileName", files.get(0).getFileName());
        } catch (ZipException e) {
            e.printStackTrace();
        }
        message.what = CompressStatus.COMPLETED;
        message.setData(data);
        handler.sendMessage(message);
    }

}
