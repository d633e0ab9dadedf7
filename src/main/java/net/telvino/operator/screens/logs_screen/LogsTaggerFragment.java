/*
 * Shows the log lines of one device for one page, where the page number 0–4 picks a device kind,
 * using data held by the LogMessageManager singleton. newInstance stores the page number in the
 * arguments, and onCreate reads it back and builds the adapter before any view exists.
 * onViewCreated then fills the spinner with that kind's device ids, sets up the list, subscribes
 * to the page's LiveData map and wires the clear button. Picking an id stores it in idFromSpinner
 * and registers another observer, so each map update looks up the currently chosen device.
 * Clearing asks for confirmation and then resets the page's whole map in the manager.
 */
package net.telvino.operator.screens.logs_screen;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.databinding.FragmentLogsTaggerBinding;
import net.telvino.operator.screens.logs_screen.adapters.LogsAdapter;
import net.telvino.operator.screens.logs_screen.manager.LogMessageManager;

// Класс фрагмента для взаимодействия с логами устройств
public class LogsTaggerFragment extends Hilt_LogsTaggerFragment
{
    /**
     * Key under which newInstance stores the page number and onCreate reads it back.
     */
    private static final String PAGE_NUMBER = "PAGE_NUMBER";
    // Адаптер для рецайклера
    private LogsAdapter logsAdapter;
    private FragmentLogsTaggerBinding binding;
    /**
     * Device id chosen in the spinner. It stays 0 until a selection arrives, and every map
     * observer reads it when an update is delivered, not when the observer is registered.
     */
    private int idFromSpinner;
    private LinearLayoutManager linearLayout;
    /**
     * Page index 0–4. It picks which device-kind map setDataToRecycler observes and which map
     * clearLogs resets.
     */
    private int pageNumber;


    /**
     * The page number travels in the arguments Bundle, so it is restored together with the
     * fragment when the system recreates it.
     */
    public static LogsTaggerFragment newInstance(int pageNumber)
    {
        LogsTaggerFragment logsSubFragment = new LogsTaggerFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(PAGE_NUMBER, pageNumber);

        logsSubFragment.setArguments(bundle);
        return logsSubFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The adapter is built here, before onViewCreated, so initRecyclerView always has an
        // adapter to attach.
        initLogsAdapter();
        // Requires creation through newInstance: without arguments, getArguments() returns null
        // and this call fails.
        pageNumber = getArguments().getInt(PAGE_NUMBER);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_logs_tagger, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFragmentContent();
    }

    private void initFragmentContent() {
        initSpinner(pageNumber);
        // The recycler must be set up before setDataToRecycler, because its observers read
        // linearLayout to decide whether to scroll.
        initRecyclerView();
        setDataToRecycler(pageNumber);
        initClearButton();
    }

    private void initSpinner(int page) {
        // При помощи адаптера настраиваем выпадающий список идентификаторов устройств
        ArrayAdapter<Integer> adapter = new ArrayAdapter<>(getContext(),
                R.layout.change_equipments_type_spinner_item_drop_down, new ArrayList<>(LogMessageManager.getInstance().getIdsForSpinner(page)));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spLogs.setAdapter(adapter);
        binding.spLogs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected item is a boxed Integer from the adapter, and the cast unboxes it.
                idFromSpinner = (int) binding.spLogs.getSelectedItem();
                // Observes the page again so that the list switches to the newly chosen device's
                // lines.
                setDataToRecycler(page);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initClearButton() {
        binding.tvClear.setOnClickListener(view -> {
            createDialog();
        });
    }

    private void createDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(
                new ContextThemeWrapper(getContext(), R.style.MyAlertDialog));
        builder.setTitle("Logs");
        builder.setMessage("Хотите удалить логи?");
        builder.setPositiveButton("Да", (dialog, which) ->{
            // Resets the map for the whole page, covering every device of this kind and not only
            // the selected one. The spinner's id list is left unchanged.
            LogMessageManager.getInstance().clearLogs(pageNumber);
        });
        builder.setNegativeButton("Нет", (dialog, which) -> {

        });
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    // Подписываемся на логи устройств выбранной страницы и показываем логи выбранного устройства
    private void setDataToRecycler(int page) {
        // Page mapping: 0 taggers, 1 cp smarts, 2 ms, 3 mini ms, 4 bomb pro. Any other page
        // observes nothing. A chosen id with no entry in the map shows an empty list.
        switch (page){
            case 0:
                LogMessageManager.getInstance().getTaggers().observe(getViewLifecycleOwner(), map -> {
                    List<String> data = map.get(idFromSpinner);
                    if (data != null){
                        logsAdapter.setData(data);
                        // Auto-scrolls only when the user was already at the bottom. With 10 lines
                        // after an update, a last fully visible position of 8 (the previous last
                        // line) scrolls to 9. Any other position leaves the scroll alone.
                        if (linearLayout.findLastCompletelyVisibleItemPosition() == data.size() -2){
                            binding.rvLogs.scrollToPosition(data.size() - 1);
                        }
                    }else {
                        logsAdapter.setData(new ArrayList<>());
                    }
                });
                break;
            case 1:
                LogMessageManager.getInstance().getCp_smarts().observe(getViewLifecycleOwner(), map -> {
                    List<String> data = map.get(idFromSpinner);
                    if (data != null){
                        logsAdapter.setData(data);
                        // The same rule as page 0, but it tests the last partly visible row
                        // instead of the last fully visible one.
                        if (linearLayout.findLastVisibleItemPosition() == data.size() -2){
                            binding.rvLogs.scrollToPosition(data.size() - 1);
                        }
                    }else {
                        logsAdapter.setData(new ArrayList<>());
                    }
                });
                break;
            case 2:
                LogMessageManager.getInstance().getMs().observe(getViewLifecycleOwner(), map -> {
                    List<String> data = map.get(idFromSpinner);
                    if (data != null){
                        logsAdapter.setData(data);
                        if (linearLayout.findLastVisibleItemPosition() == data.size() -2){
                            binding.rvLogs.scrollToPosition(data.size() - 1);
                        }
                    }else {
                        logsAdapter.setData(new ArrayList<>());
                    }
                });
                break;
            case 3:
                LogMessageManager.getInstance().getMini_ms().observe(getViewLifecycleOwner(), map -> {
                    List<String> data = map.get(idFromSpinner);
                    if (data != null){
                        logsAdapter.setData(data);
                        if (linearLayout.findLastVisibleItemPosition() == data.size() -2){
                            binding.rvLogs.scrollToPosition(data.size() - 1);
                        }
                    }else {
                        logsAdapter.setData(new ArrayList<>());
                    }
                });
                break;
            case 4:
                LogMessageManager.getInstance().getBombPro().observe(getViewLifecycleOwner(), map -> {
                    List<String> data = map.get(idFromSpinner);
                    if (data != null){
                        logsAdapter.setData(data);
                        if (linearLayout.findLastVisibleItemPosition() == data.size() -2){
                            binding.rvLogs.scrollToPosition(data.size() - 1);
                        }
                    }else {
                        logsAdapter.setData(new ArrayList<>());
                    }
                });
                break;
        }
    }

    private void initRecyclerView(){
        // Kept in a field because the map observers query its visible positions.
        linearLayout = new LinearLayoutManager(getContext());
        binding.rvLogs.setLayoutManager(linearLayout);
        binding.rvLogs.setHasFixedSize(true);
        binding.rvLogs.setAdapter(logsAdapter);
        // A separate stream: lists that the manager posts to logsById replace the adapter contents
        // and always jump to the last line.
        LogMessageManager.getInstance().logsById.observe(getViewLifecycleOwner(), list -> {
            logsAdapter.setData(list);
            binding.rvLogs.scrollToPosition(list.size() - 1);
        });
    }

    private void initLogsAdapter(){
        // Инициализируем адаптер
        logsAdapter = new LogsAdapter();
    }
}
