package com.jaldador.uno.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The unpacking that the start-up ad download rests on. */
public class CompressUtilTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void anEntryThatLeavesTheFolderIsRefusedAndNothingIsWritten() throws Exception {
        File zip = tmp.newFile("evil.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("fine.txt"));
            out.write(1);
            out.putNextEntry(new ZipEntry("../outside.txt"));
            out.write(2);
        }
        File dest = tmp.newFolder("dest");
        try {
            CompressUtil.unzip(zip, dest.getPath(), null);
            fail("extracted an entry outside the folder");
        } catch (ZipException expected) {
            assertFalse(new File(dest, "fine.txt").exists());
            assertFalse(new File(tmp.getRoot(), "outside.txt").exists());
        }
    }

    @Test
    public void anEncryptedFileOpensWithItsKey() throws Exception {
        File content = tmp.newFile("ad.html");
        Files.write(content.toPath(), "ad".getBytes(StandardCharsets.UTF_8));
        ZipParameters parameters = new ZipParameters();
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
        parameters.setPassword("ad-key");
        File zip = new File(tmp.getRoot(), "ad.zip");
        new ZipFile(zip).addFile(content, parameters);

        File[] files = CompressUtil.unzip(zip, tmp.newFolder("out").getPath(), "ad-key");
        assertEquals(1, files.length);
        assertArrayEquals("ad".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(files[0].toPath()));
    }
}
