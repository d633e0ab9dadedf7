/*
 * Keeps log lines in memory for each device, grouped by device kind, and publishes them as
 * LiveData for screens to observe. One instance, created lazily by getInstance, holds a map for
 * each kind from device id to that device's list of lines, plus an id set for each kind kept in
 * first-seen order for spinners. addLog appends to the current map and posts the same map object,
 * and clearLogs posts a fresh empty map for one page. The by-id string getters join one device's
 * lines, and two of them also post that list to logsById. Pages 0–4 map to taggers, cp smarts, ms,
 * mini ms and bomb pro.
 */
package net.telvino.operator.screens.logs_screen.manager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.telvino.operator.data.game_entities.devices.KindOfEquipment;

public class LogMessageManager {
    /**
     * Shared instance, created on the first getInstance call.
     */
    private static LogMessageManager instance;
    private MutableLiveData<List<String>> _logs;
    private LiveData<List<String>> logs;
    /**
     * Mutable holders written only inside this class. Callers get them through the read-only
     * LiveData fields or getters.
     */
    private MutableLiveData<Map<Integer, List<String>>> _taggers;
    private MutableLiveData<Map<Integer, List<String>>> _cp_smarts;
    private MutableLiveData<Map<Integer, List<String>>> _ms;
    private MutableLiveData<Map<Integer, List<String>>> _mini_ms;
    private MutableLiveData<Map<Integer, List<String>>> _bombPro;
    private LiveData<Map<Integer, List<String>>> taggers;
    private LiveData<Map<Integer, List<String>>> cp_smarts;
    private LiveData<Map<Integer, List<String>>> ms;
    private LiveData<Map<Integer, List<String>>> mini_ms;
    /**
     * Insertion-ordered sets of every id that has logged, one per kind. clearLogs never removes
     * ids, so cleared devices stay in the spinner.
     */
    private Set<Integer> taggersIds, cp_smartsIds, msIds, mini_msIds, bombProIds;

    /**
     * Scratch fields reused by addLog. After each call they hold the last list and map it touched.
     */
    List<String> strings;
    Map<Integer, List<String>> map;

    private MutableLiveData<List<String>> _logsById;
    /**
     * Receives the lists posted by getAllMSLogsByID and getAllMiniMSLogsByID. LogsTaggerFragment
     * observes it.
     */
    public LiveData<List<String>> logsById;



    public static LogMessageManager getInstance(){
        if (instance == null){
            instance = new LogMessageManager();
        }
        return instance;
    }

    public LogMessageManager() {
        _logs = new MutableLiveData<>();
        logs = _logs;
        _taggers = new MutableLiveData<>();
        _cp_smarts = new MutableLiveData<>();
        _ms = new MutableLiveData<>();
        _mini_ms = new MutableLiveData<>();
        // Only bomb pro starts with a map set at once. The other four receive theirs through
        // postValue, which is applied later on the main thread, and until then their getValue() is
        // null, so addLog drops lines for those kinds.
        _bombPro = new MutableLiveData<>(new HashMap<>());
        taggers = _taggers;
        cp_smarts = _cp_smarts;
        ms = _ms;
        mini_ms = _mini_ms;
        taggersIds = new LinkedHashSet<>();
        cp_smartsIds = new LinkedHashSet<>();
        msIds = new LinkedHashSet<>();
        mini_msIds = new LinkedHashSet<>();
        bombProIds = new LinkedHashSet<>();
        strings = new ArrayList<>();
        map = new HashMap<>();
        _logsById = new MutableLiveData<>();
        this.logsById = _logsById;

       _taggers.postValue(new HashMap<>());
       _cp_smarts.postValue(new HashMap<>());
       _ms.postValue(new HashMap<>());
       _mini_ms.postValue(new HashMap<>());
    }

    /**
     * Appends one line to device id's list for its kind, creating the list on first use, and
     * records the id. Example: the first TAGGER line for id 5 makes the map {5: [line]} and adds 5
     * to taggersIds. The map is changed in place, so getValue() shows the line at once, and
     * postValue then notifies observers on the main thread.
     */
    public void addLog(String str, KindOfEquipment kindOfEquipment, int id) {
        switch (kindOfEquipment){
            case TAGGER:
                // If the initial map has not arrived yet, the line is dropped and the id is not
                // recorded.
                if (_taggers.getValue() == null) return;
                strings = _taggers.getValue().get(id);
                if (strings == null){
                    strings = new ArrayList<>();
                }
                strings.add(str);
                map = _taggers.getValue();
                map.put(id, strings);
                _taggers.postValue(map);
                taggersIds.add(id);
                break;
            case CP_SMART:
                if (_cp_smarts.getValue() == null) return;
                strings = _cp_smarts.getValue().get(id);
                if (strings == null){
                    strings = new ArrayList<>();
                }
                strings.add(str);
                map = _cp_smarts.getValue();
                map.put(id, strings);
                _cp_smarts.postValue(map);
                cp_smartsIds.add(id);
                break;
            case MS:
                if (_ms.getValue() == null) return;
                    strings = _ms.getValue().get(id);
                    if (strings == null){
                        strings = new ArrayList<>();
                    }
                    strings.add(str);
                    map = _ms.getValue();
                    map.put(id, strings);
                    _ms.postValue(map);
                    msIds.add(id);
                break;
            case MINI_MS:
                if (_mini_ms.getValue() == null) return;
                strings = _mini_ms.getValue().get(id);
                if (strings == null){
                    strings = new ArrayList<>();
                }
                strings.add(str);
                map = _mini_ms.getValue();
                map.put(id, strings);
                _mini_ms.postValue(map);
                mini_msIds.add(id);
                break;
                // Same steps for bomb pro, whose map is present from construction, so this early
                // return does not fire unless the map is later set to null.
                case BOMB_PRO:
                    if (_bombPro.getValue() == null) return;
                    strings = _bombPro.getValue().get(id);
                    if (strings == null){
                        strings = new ArrayList<>();
                    }
                    strings.add(str);
                    map = _bombPro.getValue();
                    map.put(id, strings);
                    _bombPro.postValue(map);
                    bombProIds.add(id);

                    break;

        }
    }

    /**
     * Replaces one page's map with a new empty map, leaving the old lists untouched and keeping
     * the id sets. A page outside 0–4, or a map that is not set yet, does nothing.
     */
    public void clearLogs(int page){
        switch (page){
            case 0:
                if (_taggers.getValue() == null) return;
                _taggers.postValue(new HashMap<>());
                break;
            case 1:
                if (_cp_smarts.getValue() == null) return;
                _cp_smarts.postValue(new HashMap<>());
                break;
            case 2:
                if (_ms.getValue() == null) return;
                _ms.postValue(new HashMap<>());
                break;
            case 3:
                if (_mini_ms.getValue() == null) return;
                _mini_ms.postValue(new HashMap<>());
                break;
            case 4:
                if (_bombPro.getValue() == null) return;
                _bombPro.postValue(new HashMap<>());
        }
    }

    /**
     * Collects the lines stored under id, from at most one entry since map keys are unique, and
     * joins them with each line followed by a blank line: ["a","b"] gives "a\n\nb\n\n". An unknown
     * id gives "". The taggers map must already be set.
     */
    public String getAllTaggerLogsByID(int id){
        List<String> list = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Integer, List<String>> s : _taggers.getValue().entrySet()) {
            // Unboxes the Integer key and compares numeric values.
            if (s.getKey() == id) {
                list.addAll(s.getValue());
            }
        }
        for (String s : list){
            sb.append(s).append("\n\n");
        }
        return sb.toString();
    }

    public String getAllCpSmartLogsByID(int id){
        List<String> list = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Integer, List<String>> s : _cp_smarts.getValue().entrySet()) {
            if (s.getKey() == id) {
                list.addAll(s.getValue());
            }
        }
        for (String s : list){
            sb.append(s).append("\n\n");
        }
        return sb.toString();
    }

    public String getAllMSLogsByID(int id){
        List<String> list = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Integer, List<String>> s : _ms.getValue().entrySet()) {
            if (s.getKey() == id) {
                list.addAll(s.getValue());
                // Posts the same list object that the loop fills. Nothing is posted when no key
                // matches id.
                _logsById.postValue(list);
            }
        }
        for (String sss : list) {
            sb.append(sss).append("\n\n");
        }
        return sb.toString();
    }

    public String getAllMiniMSLogsByID(int id){
        List<String> list = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Integer, List<String>> s : _mini_ms.getValue().entrySet()) {
            if (s.getKey() == id) {
                list.addAll(s.getValue());
                // Same as the ms getter: logsById receives the matching device's list, or nothing
                // when the id is absent.
                _logsById.postValue(list);
            }
        }

        for (String s : list){
            sb.append(s).append("\n\n");
        }
        return sb.toString();
    }

    /**
     * Returns the manager's own live set, not a copy, and the caller copies it. An unknown page
     * gets a new empty set.
     */
    public Set<Integer> getIdsForSpinner(int pageNumber){
        switch (pageNumber){
            case 0:
                return getTaggersIds();
            case 1:
                return getCp_smartsIds();
            case 2:
                return getMsIds();
            case 3:
                return getMini_msIds();
            case 4:
                return bombProIds;
            default:
                return new HashSet<>();
        }
    }

    public Set<Integer> getTaggersIds() {
        return taggersIds;
    }

    public Set<Integer> getCp_smartsIds() {
        return cp_smartsIds;
    }

    public Set<Integer> getMsIds() {
        return msIds;
    }

    public Set<Integer> getMini_msIds() {
        return mini_msIds;
    }

    public LiveData<Map<Integer, List<String>>> getTaggers() {
        return taggers;
    }

    public LiveData<Map<Integer, List<String>>> getCp_smarts() {
        return cp_smarts;
    }

    public LiveData<Map<Integer, List<String>>> getMs() {
        return ms;
    }

    public LiveData<Map<Integer, List<String>>> getMini_ms() {
        return mini_ms;
    }


    /**
     * Returns the mutable holder itself, typed as LiveData, because bomb pro has no separate
     * read-only field.
     */
    public LiveData<Map<Integer, List<String>>> getBombPro() {
        return _bombPro;
    }
}
