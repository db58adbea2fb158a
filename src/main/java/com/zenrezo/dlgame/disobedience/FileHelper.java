/*
 * Copies, moves, deletes, renames and creates files and directories. Most methods take paths
 * relative to the app's internal files directory. The String overloads prepend internalRoot and
 * delegate to the File overloads. Moves are done as copy then delete, and directory operations
 * recurse into subdirectories. openInput, openOutput and openOutputWithFlags use Context file
 * streams instead: openOutput appends, and openOutputWithFlags replaces the contents.
 */
package com.zenrezo.dlgame.disobedience;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileHelper {
	
	private String externalRoot;
	private String internalRoot;
	private Context context;

	public FileHelper(Context context){
		this.context = context;
		// Both roots end in a doubled slash. java.io.File collapses repeated separators, so joined
		// paths still resolve.
		this.externalRoot = Environment.getExternalStorageDirectory().getPath() + "//";
		this.internalRoot = this.context.getFilesDir().getPath() + "//";
	}
	
	public boolean deleteFile(File file){
		// Directories are refused, so only single files are deleted here; deleteDirectory handles
		// trees.
		if(file.isDirectory())
			return false;
		return file.delete();
	}
	
	public boolean deleteFile(String path){
		return deleteFile(new File(internalRoot + path));
	}
	
	public File createDirectory(String path){
		File file = new File(internalRoot + path);
		file.mkdir();
		return file;
	}
	
	public boolean copyDirectoryContents(File src, File dst)throws IOException{
		// Both must already exist as directories; otherwise nothing is copied and false is
		// returned.
		if(!src.isDirectory() || !dst.isDirectory()){
			return false;
		}
		if (!dst.exists()) {
			return false;
		}
		File[] listFiles = src.listFiles();
		for (int i = 0; i < listFiles.length; i++) {
			// Files overwrite same-named files in dst. Subdirectories are created and filled
			// recursively, and their results are not checked.
			if(listFiles[i].isFile()){
				File newDst = new File(dst.getPath() + "//" + listFiles[i].getName());
				copyFile(listFiles[i], newDst);
			}else if(listFiles[i].isDirectory()){
				File newDir = new File(dst.getPath() + "//" + listFiles[i].getName());
				newDir.mkdir();
				copyDirectoryContents(listFiles[i],newDir);
			}
		}
		return true;
	}
	
	public boolean copyDirectoryContents(String src,String dst)throws IOException{
		return copyDirectoryContents(new File(internalRoot + src), new File(internalRoot + dst));
	}
	
	public boolean moveDirectoryContents(File src, File dst)throws IOException{
		if(!src.isDirectory() || !dst.isDirectory()){
			return false;
		}
		File[] fs = src.listFiles();
		// Each file is copied, then removed. Each subdirectory is recreated in dst, moved
		// recursively, then deleted. The src directory itself remains, now empty.
		for (int i = 0; i < fs.length; i++) {
			if(fs[i].isFile()){
				File tmp = new File(dst.getPath() + "//" + fs[i].getName());
				moveFile(fs[i], tmp);
				deleteFile(fs[i]);
			} else if(fs[i].isDirectory()){
				File tmp = new File(dst.getPath() + "//" + fs[i].getName());
				tmp.mkdir();
				moveDirectoryContents(fs[i], tmp);
				deleteDirectory(fs[i]);
			}
		}
		return true;
	}
	
	public boolean moveFile(File src, File dst)throws IOException{
		// The source is kept when copyFile returns false (either side is a directory). An
		// IOException propagates before any deletion.
		boolean b = copyFile(src,dst);
		if(!b)
			return false;
		deleteFile(src);
		return true;
	}
	
	public boolean moveFile(String src, String dst)throws IOException{
		return moveFile(new File(internalRoot + src), new File(internalRoot + dst));
	}
	
	public boolean moveDirectoryContents(String src,String dst)throws IOException{
		return moveDirectoryContents(new File(internalRoot + src), new File(internalRoot + dst));
	}
	
	public boolean deleteDirectory(File dir){
		// Deletes depth first: files, then subdirectories, then the directory itself. It returns
		// true even when individual deletions fail.
		if(dir == null || !dir.exists() || dir.isFile())
			return false;
		for (File file : dir.listFiles()) {
			if(file.isFile()){
				file.delete();
			}else if(file.isDirectory()){
				deleteDirectory(file);
			}
		}
		dir.delete();
		return true;
	}
	
	public boolean deleteDirectory(String dir){
		return deleteDirectory(new File(internalRoot + dir));
	}
	
	public boolean renameFile(String src, String dst){
		File sFile = new File(internalRoot + src);
		File dFile = new File(internalRoot + dst);
		// Returns the result of renameTo directly; no copy is tried when the rename fails.
		return sFile.renameTo(dFile);
	}
	
	public File createFile(String fileName)throws IOException{
		File file = new File(internalRoot + fileName);
		// An existing file is left untouched and still returned, since createNewFile only creates
		// a file that is absent.
		file.createNewFile();
		return file;
	}
	
	public boolean copyFile(File src, File dst)throws IOException{
		if(src.isDirectory() || dst.isDirectory())
			return false;
		// Both streams are closed when the copy ends, also when it fails.
		try(FileInputStream is = new FileInputStream(src);
			FileOutputStream os = new FileOutputStream(dst)){
			int len = -1;
			// Copies in 1024-byte chunks. FileOutputStream truncates dst first, so an existing
			// target is overwritten.
			byte[] buffer = new byte[1024];
			while((len = is.read(buffer)) != -1){
				os.write(buffer, 0, len);
			}
			os.flush();
		}
		return true;
	}

	public boolean copyFile(String src, String dst)throws IOException{
		return copyFile(new File(internalRoot + src), new File(internalRoot + dst));
	}

	public OutputStream openOutput(String fileName) throws FileNotFoundException{
		return context.openFileOutput(fileName, Context.MODE_APPEND);
	}
	
	public InputStream openInput(String fileName) throws FileNotFoundException{
		return context.openFileInput(fileName);
	}
	
	public OutputStream openOutputWithFlags(String fileName) throws FileNotFoundException{
		return context.openFileOutput(fileName, Context.MODE_PRIVATE);
	}
	
}
