/*
 * Extracts every entry of a zip file into a directory, skipping entries whose resolved path leaves
 * it. Any error stops the extraction and is only logged, so callers cannot tell success from
 * failure.
 */
package meditor.videostatus.slideshow.photolyrical.Extra;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {
    /**
     * extractDir must end with a separator, because entry names are appended to it directly;
     * without one, no entry resolves inside the directory and all are skipped.
     */
    public static void unzip( String zipSource, String extractDir ) {
        try {
            File extractDirectory = new File( extractDir );
            if( !extractDirectory.isDirectory() )
                extractDirectory.mkdirs();
            // The canonical form resolves '..' and links, so the prefix check below compares real
            // paths.
            String canonicalExtractDir = extractDirectory.getCanonicalPath();
            ZipInputStream inputZip = new ZipInputStream( new FileInputStream( zipSource ) );
            for( ZipEntry zipEntry; ( zipEntry = inputZip.getNextEntry() ) != null; ) {
                String filename = extractDir + zipEntry.getName();
                // Skip entries whose path escapes the extraction directory
                if( !new File( filename ).getCanonicalPath().startsWith( canonicalExtractDir + File.separator ) )
                    continue;
                if( zipEntry.isDirectory() ) {
                    File zipDir = new File( filename );
                    if( !zipDir.isDirectory() )
                        zipDir.mkdirs();
                    continue;
                }

                // Opened with append false, so an existing file is overwritten; its parent folder
                // must already exist, or the exception ends the whole extraction.
                FileOutputStream outputStream = new FileOutputStream( filename, false );
                // Copies one byte per read until read returns -1 at the end of the entry.
                for( int c = inputZip.read(); c != -1; c = inputZip.read() ) {
                    outputStream.write( c );
                }

                inputZip.closeEntry();
                outputStream.close();
            }
            inputZip.close();
        } catch ( Throwable t ) {
            t.printStackTrace();
            Log.e( "UnZipException", Log.getStackTraceString( t ) );
        }
    }
}
