/*
 * Stores and loads game scripts and presets as pretty-printed JSON in a scripts folder under the
 * app's external documents directory. It also lists files there by extension and deletes them. One
 * Gson instance, built in the constructor, serves every read and write. Its InterfaceAdapter wraps
 * values of the two polymorphic base types with their concrete class name so they can be rebuilt
 * on load. Each read and write first makes sure the folder exists, then forms the full path by
 * appending the given file name to that folder.
 */
package net.telvino.operator.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.Queue;

import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.presets.Preset;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.data.game_entities.scripts.conditions.GameFinishCondition;

import org.apache.commons.io.FilenameUtils;

public class FileManager {
    private final Context context;
    private final Gson gson;

    public FileManager(Context context) {
        this.context = context;

        // The adapter is registered for these exact types, so it applies to fields declared as one
        // of the two base types. All other types go through Gson's default reflection.
        gson = new GsonBuilder().setPrettyPrinting()
                .registerTypeAdapter(GameFinishCondition.class, new InterfaceAdapter<>())
                .registerTypeAdapter(BaseAdditionalDevice.class, new InterfaceAdapter<>())
                .create();
    }


    public void writeJsonToFile(String fileName, Object source) throws IOException {
        checkScriptsDir();
        final String appDir = context.getExternalFilesDir(
                Environment.DIRECTORY_DOCUMENTS) + "/scripts/";
        // FileWriter truncates an existing file of the same name, so saving under an existing name
        // replaces its contents.
        BufferedWriter writer = new BufferedWriter(new FileWriter(appDir + fileName));
        String json = gson.toJson(source);
        writer.write(json);
        writer.flush();
        writer.close();
    }

    /**
     * Returns the parsed GameScript typed as Object, so callers must cast it. A missing or
     * unreadable file raises no exception here, because getScriptFromFile swallows the error and
     * returns whatever text it managed to read.
     */
    public Object readGameScriptFromFile(String fileName) throws Exception {
        checkScriptsDir();
        final String appDir = context.getExternalFilesDir(
                Environment.DIRECTORY_DOCUMENTS) + "/scripts/";
        String jsonFromFile = getScriptFromFile(appDir + fileName);
        return gson.fromJson(jsonFromFile, GameScript.class);
    }

    /**
     * Reads from the same scripts folder as game scripts; only the target class differs.
     */
    public Object readPresetFromFile(String fileName) throws Exception {
        checkScriptsDir();
        final String appDir = context.getExternalFilesDir(
                Environment.DIRECTORY_DOCUMENTS) + "/scripts/";
        String jsonFromFile = getScriptFromFile(appDir + fileName);
        return gson.fromJson(jsonFromFile, Preset.class);
    }

    /**
     * Creates the scripts folder, with any missing parents, when it does not exist. The
     * IOException means mkdirs failed.
     */
    private void checkScriptsDir() throws IOException {
        File appDir = context.getExternalFilesDir(
                Environment.DIRECTORY_DOCUMENTS + "/scripts/");
        if (!appDir.exists()
            && !appDir.mkdirs()) {

            throw new IOException("not exists could create");
        }
    }

    /**
     * Walks the scripts folder breadth-first, adding each subfolder's contents back onto the
     * queue. It returns bare file names whose extension equals typeFile exactly, case-sensitive
     * and without the dot: with typeFile "json", "a.json" matches but "a.JSON" and "a.json.bak" do
     * not. Only names are kept, so two files with the same name in different subfolders appear
     * twice.
     */
    public List<String> getAllExistedFile(String typeFile) throws Exception {
        // Get all fileNames with looking in app dir including subdirs
        List<String> existedScripts = new ArrayList<>();
        Queue<File> fileTree = new LinkedList<>();

        final File documentsDir = new File(context.getExternalFilesDir(
                Environment.DIRECTORY_DOCUMENTS), "scripts");

        if (!documentsDir.exists()
                && !documentsDir.mkdirs()) {

            throw new IOException("impossible to create ");
        }

        if(documentsDir.listFiles() != null) {

            fileTree.addAll(Arrays.asList(documentsDir.listFiles()));

            while (!fileTree.isEmpty()) {
                File tmpFile = fileTree.remove();
                if (tmpFile.isDirectory()) {
                    fileTree.addAll(Arrays.asList(tmpFile.listFiles()));
                } else {

                    // java.util.Optional exists only from API 24, so older devices use commons-io
                    // for the same extension lookup.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        
                        Optional<String> extOpt = getExtension(tmpFile.getName());

                        if (extOpt.isPresent() && extOpt.get().equals(typeFile)) {
                            existedScripts.add(tmpFile.getName());;
                        }

                    } else {
                        String extension = FilenameUtils.getExtension(tmpFile.getName());

                        if (extension != null && extension.equals(typeFile)) {
                            existedScripts.add(tmpFile.getName());;
                        }
                    }
                }
            }
        }

        return existedScripts;
    }

    /**
     * Takes the text after the last dot: "a.b.json" gives "json" and "notes." gives an empty
     * string. A name with no dot gives an empty Optional, so it never matches.
     */
    private Optional<String> getExtension(String filename) {
        return Optional.ofNullable(filename)
                .filter(f -> f.contains("."))
                .map(f -> f.substring(filename.lastIndexOf(".") + 1));
    }

    /**
     * Looks only directly inside the scripts folder. Returns false both when the file is absent
     * and when deletion fails.
     */
    public boolean deleteFromScriptFolder(String fileName) {
        File scriptToDelete = new File(context.getExternalFilesDir(
                Environment.DIRECTORY_DOCUMENTS) + "/scripts/" + fileName);

        return scriptToDelete.exists() && scriptToDelete.delete();
    }

    /**
     * Writes each value as an object with className, the fully qualified name of its runtime
     * class, and data, its fields. Reading loads that class by name, so renaming or moving a
     * stored class makes older files unreadable.
     */
    public static class InterfaceAdapter<T>
            implements JsonSerializer<T>, JsonDeserializer<T> {

        private static final String CLASSNAME = "className";
        private static final String DATA = "data";

        @Override
        public T deserialize(final JsonElement elem, final Type interfaceType,
                final JsonDeserializationContext context) throws JsonParseException {
            final JsonObject wrapper = elem.getAsJsonObject();
            final JsonPrimitive typeName = (JsonPrimitive) wrapper.get(CLASSNAME);
            final JsonObject data = wrapper.getAsJsonObject(DATA);
            final Class<T> targetClass = getClassInstance(typeName.getAsString());
            final Class<?> rawInterface = com.google.gson.reflect.TypeToken.get(interfaceType).getRawType();
            // Only subtypes of the declared field type are built; any other stored class name is
            // rejected.
            if (!rawInterface.isAssignableFrom(targetClass)) {
                throw new JsonParseException("Type " + typeName.getAsString()
                        + " is not a subtype of " + rawInterface.getName());
            }
            return context.deserialize(data, targetClass);
        }

        /**
         * initialize is false, so loading the class does not run its static initializers. An
         * unknown name becomes a JsonParseException.
         */
        public Class<T> getClassInstance(String packageTypePath) {
            try {
                return (Class<T>) Class.forName(packageTypePath, false,
                        InterfaceAdapter.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new JsonParseException(e.getMessage());
            }
        }

        @Override
        public JsonElement serialize(final T src, final Type typeOfSrc,
                final JsonSerializationContext context) {
            final JsonObject wrapper = new JsonObject();
            wrapper.addProperty(CLASSNAME, src.getClass().getName());
            // context.serialize(src) works from the runtime class of src. The adapter is
            // registered for the exact base types, so it is not applied again to a concrete
            // subclass, which keeps the wrapper from nesting endlessly.
            wrapper.add(DATA, context.serialize(src));
            return wrapper;
        }
    }

    /**
     * Reads the file as UTF-8 and appends " \n " after every line, which only adds whitespace
     * between JSON tokens. On an I/O error it prints the stack trace and returns the text read so
     * far, so a missing file yields an empty string.
     */
    public static String getScriptFromFile(String filePath) {
        StringBuilder fileContent = new StringBuilder();
        try {
            File file = new File(filePath);
            FileInputStream fileInputStream = new FileInputStream(file);

            BufferedReader reader = new BufferedReader(new InputStreamReader(fileInputStream, StandardCharsets.UTF_8));

            String line;
            while ((line = reader.readLine()) != null) {
                fileContent.append(line);
                fileContent.append(" \n ");
            }
            reader.close();
        } catch (NullPointerException | IOException e) {
            e.printStackTrace();
        }
        return fileContent.toString();
    }
}
