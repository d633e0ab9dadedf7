/*
 * Does the file-system work behind the explorer screens: listing a folder, deleting paths,
 * collecting files to share and reading a text file. Each operation is a cold flow that touches
 * the disk only when collected and emits one value. Sharing walks directories recursively through
 * filterScope, while listing stays at one level.
 */
package net.telvino.operator.screens.file_explorer_screen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.telvino.operator.screens.file_explorer_screen.dialogs.TextExplorerContract
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

class AppFilesManager : DirExplorerContract.Interactor, TextExplorerContract.Interactor {

    /**
     * Creates the folder if it is missing, so a fresh tab lists an empty folder. The filter keeps
     * every subdirectory but only files whose extension matches exactly: "pdf" keeps a.pdf but not
     * a.PDF.
     */
    override suspend fun getFiles(basePath: String, extension: String): Flow<Array<File>> = flow {
        val rootDir: File = File(basePath)
        if (!rootDir.exists()) rootDir.mkdirs()
        val files = rootDir.listFiles { file ->
            file.extension == extension || file.isDirectory
        }
        emit(files)
    }


    /**
     * Emits true only when every path was removed. One failure does not stop the remaining paths
     * from being tried.
     */
    override suspend fun deleteFiles(files: List<String>): Flow<Boolean> = flow {
        var isDeleted = 0
        files.forEach {
            val file = File(it)
            if (file.isDirectory) {
                if (file.deleteRecursively()) {
                    isDeleted++
                }
            } else {
                if (file.delete()) {
                    isDeleted++
                }
            }
        }
        emit(isDeleted == files.size)
    }

    override fun prepareSharingFiles(
        filesPath: List<String>,
        extension: String
    ): Flow<List<File>> = flow {
        val files = prepareFiles(filesPath)
        val filteredList = filterScope(files, extension)
        emit(filteredList)
    }

    /**
     * A null array, as listFiles returns for a path it cannot list, adds nothing.
     */
    private fun filterScope(files: Array<File>?, extension: String): List<File> {
        val resultList = mutableListOf<File>()
        files?.forEach { file ->
            if (file.isDirectory) {
                resultList.addAll(filterScope(file.listFiles(), extension))
            } else if (file.extension == extension && file.exists()) {
                resultList.add(file)
            }
        }
        return resultList
    }

    private fun prepareFiles(paths: List<String>): Array<File> {
        return Array(paths.size) { i -> File(paths[i]) }
    }

    override fun loadTextFile(path: String): Flow<String> = flow {
        BufferedReader(FileReader(path)).use { bufferedReader ->
            val stringBuilder: StringBuilder = StringBuilder()
            var line: String? = bufferedReader.readLine()
            while (line != null) {
                // Appends a separator after every line, including the last, so an empty file
                // yields an empty string.
                stringBuilder.append(line).append(System.lineSeparator())
                line = bufferedReader.readLine()

            }
            emit(stringBuilder.toString())
        }
    }
}
