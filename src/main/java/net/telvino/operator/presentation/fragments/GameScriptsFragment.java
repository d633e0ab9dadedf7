/*
 * Shows the saved game scripts in a list, lets the user make one the current script, open the
 * constructor activity to create or edit a script, and delete user-made scripts. onCreate builds
 * the repository over the local database, onResume asks it for the scripts, and the load callback
 * rebuilds the list adapter from the result. Row taps go through mItemListener to the repository's
 * current-script setting. Deleting a script that the server's game manager is running switches it
 * back to the repository's default script before the list is reloaded.
 */
package net.telvino.operator.presentation.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.controller.EventLogger;
import net.telvino.operator.controller.GameManager;
import net.telvino.operator.controller.net.controller.ServerStore;
import net.telvino.operator.model.AppExecutors;
import net.telvino.operator.scriptconstructor.GameScriptConstructorActivity;
import net.telvino.operator.scriptconstructor.data.GameScript;
import net.telvino.operator.scriptconstructor.data.ScriptsFromTheBox;
import net.telvino.operator.scriptconstructor.data.source.GameScriptsDataSource;
import net.telvino.operator.scriptconstructor.data.source.GameScriptsDatabase;
import net.telvino.operator.scriptconstructor.data.source.GameScriptsLocalDataSource;
import net.telvino.operator.scriptconstructor.data.source.GameScriptsRepository;

public class GameScriptsFragment extends ParentFragment {

	FloatingActionButton fbAddNewScript;
	ListView lvMain;
	GameScriptAdapter mAdapter;
	/**
	 * Latest list delivered by the repository; null until the first load completes, and the
	 * adapter turns null into an empty list.
	 */
	List<GameScript> mGameScripts;
	/**
	 * Shared by every row: a title tap makes the script current in the repository and shows a
	 * short message with its name.
	 */
	TeamDistributionFragment.ScriptItemListener mItemListener =
			new TeamDistributionFragment.ScriptItemListener() {
				@Override
				public void onScriptClick(GameScript clickedScript) {
					  mRepository.setCurrentGameScript(clickedScript);
					  String tvText;
                      // User scripts are announced with the chosen label before the full name; a
                      // predefined name must have at least three characters or substring throws.
                      if(!clickedScript.isPredefined())
                          tvText= getString(R.string.choosen) + " " + clickedScript.getGameScriptName();
                      else //скидаємо перші 3 символи назви для predefined сценаріїв
                          tvText = clickedScript.getGameScriptName().substring(3);
                      EventLogger.getInstance().showEventMessage(getContext(), tvText, null);
				}
			};
	/**
	 * Both are set once in onCreate, so they exist before onResume or any row click reaches
	 * mRepository.
	 */
	GameScriptsDatabase mDatabase;
	GameScriptsRepository mRepository;

	public GameScriptsFragment() {}

	public static GameScriptsFragment getInstance() {
		return new GameScriptsFragment();
	}
	/**
	 * The database and data source come from getInstance calls, so every instance of this fragment
	 * works over the same repository object that getInstance returns.
	 */
	@Override
	public void onCreate(Bundle onSavedInstance) {
		super.onCreate(onSavedInstance);
		mDatabase = GameScriptsDatabase.getInstance(getActivity());

			mRepository = GameScriptsRepository.getInstance(
					GameScriptsLocalDataSource.getInstance(
							new AppExecutors(), mDatabase.gameScriptDao()));
	}
	/**
	 * Reloading on every resume picks up scripts added, edited or deleted while the constructor
	 * activity started by startScenarioSettings was in front.
	 */
	@Override
	public void onResume(){
		super.onResume();
		updateScriptsFromRepo();
	}

	/**
	 * The adapter is built from whatever mGameScripts holds now, usually null on first creation,
	 * which shows an empty list. The fragment lifecycle runs this before onResume, so lvMain is
	 * set when the load callback swaps in a new adapter.
	 */
	@Override
	public View onCreateView(	LayoutInflater inflater, ViewGroup container,
								Bundle savedInstanceState) {

		View rootView = inflater
				.inflate(R.layout.fragment_game_script_constructor_main, container, false);

			fbAddNewScript = (FloatingActionButton) rootView.findViewById(R.id.fab_add_new_script);
			lvMain = (ListView) rootView.findViewById(R.id.lv_constructor_script_list);
			mAdapter = new GameScriptAdapter(mGameScripts, mItemListener);
			lvMain.setAdapter(mAdapter);

		fbAddNewScript.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A null script opens the constructor with no script to edit.
				startScenarioSettings(null, true, null);
			}
		});

		setRootView(rootView);
		return rootView;
	}

	//оновлення списку скриптів з репозиторія
	private void updateScriptsFromRepo() {
		// Each successful load replaces the field and sets a fresh adapter on the list, dropping
		// the old one. When no data is available the callback does nothing, so the list keeps its
		// previous rows.
		mRepository.getGameScripts(
				new GameScriptsDataSource.LoadGameScriptsCallback() {
					@Override
					public void onGameScriptsLoaded(List<GameScript> gameScripts) {
						mGameScripts = gameScripts;
						mAdapter = new GameScriptAdapter(mGameScripts, mItemListener);
						lvMain.setAdapter(mAdapter);
						mAdapter.notifyDataSetChanged();
					}

					@Override
					public void onDataNotAvailable() {

					}
				});
	}

	/**
	 * Row adapter that reads its own list reference, set in the constructor or by replaceData, not
	 * the fragment's field.
	 */
	private class GameScriptAdapter extends BaseAdapter {

		private List<GameScript> mGameScripts;
		private TeamDistributionFragment.ScriptItemListener mItemListener;

		public GameScriptAdapter (
				List<GameScript> scripts,
				TeamDistributionFragment.ScriptItemListener itemListener) {

			// A null list becomes an empty one, so getCount returns 0 instead of throwing before
			// the first load.
			if(scripts == null)
				mGameScripts = new ArrayList<>();
			else
				mGameScripts = scripts;
			mItemListener = itemListener;
		}

		public void replaceData(List<GameScript> scripts) {
			mGameScripts = scripts;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return mGameScripts.size();
		}

		@Override
		public GameScript getItem(int position) {
			return mGameScripts.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id is just the row position, so it follows the row rather than a particular
			// script.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A recycled row is reused as is, which is why each bind below sets text, listeners
			// and visibility again.
			View rowView = convertView;
			if (rowView == null) {
				rowView =LayoutInflater.from(parent.getContext()).inflate(
						R.layout.item_scenario_chooser, parent, false);
			}

			final GameScript script = getItem(position);
			if (script != null) {
				Button tvTitle = (Button) rowView.findViewById(R.id.tv_scenario_item_title);
				ImageView ivScenarioSettings = (ImageView) rowView.findViewById(R.id.ib_scenario_item_settings);
				ImageView ibRemove = (ImageView) rowView.findViewById(R.id.ib_script_item_remove);
				// Made visible first on every bind, so a recycled row that last showed a
				// predefined script gets its remove icon back for a user script.
				ibRemove.setVisibility(View.VISIBLE);

				// Predefined scripts show the name without its first three characters, keep the
				// settings icon and hide the remove icon, so they cannot be deleted from this
				// list.
				if(script.isPredefined()) {//для заздалегідь заданих сценаріїв
					String name = script.getGameScriptName().substring(3);
					tvTitle.setText(name);
					ivScenarioSettings.setVisibility(View.VISIBLE);
					ibRemove.setVisibility(View.GONE);

					ivScenarioSettings.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							startScenarioSettings(script, false, null);
						}
					});
					tvTitle.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							mItemListener.onScriptClick(script);
						}
					});
				}else{

					//для користувацьких сценаріїв
					tvTitle.setText(script.getGameScriptName());
					tvTitle.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							mItemListener.onScriptClick(script);
						}
					});

					ivScenarioSettings.setVisibility(View.VISIBLE);
					ivScenarioSettings.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							startScenarioSettings(script, false, null);
						}
					});

					ibRemove.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// Deletion is by name, so the dialog and repository see only the
							// script's name, not the object.
							showDeleteScriptDialog(script.getGameScriptName());
						}
					});
				}

			}

			return rowView;
		}
	}

	/**
	 * Asks before deleting; only the positive button changes any data.
	 */
	private void showDeleteScriptDialog(final String scriptName){
		Dialog alertDialog;
		alertDialog = new android.support.v7.app.AlertDialog.Builder(getContext(), R.style.MyAlertDialog)
				.setMessage(getResources().getString(R.string.delete_game_script_question, scriptName))
				.setIcon(android.R.drawable.stat_sys_warning)
				.setPositiveButton(R.string.action_delete,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								// The repository deletes first; then, if the game manager's
								// current script has the same name, the default script becomes
								// current and the game manager is told to reload it, so a running
								// game is not left with a deleted script.
								mRepository.deleteGameScript(scriptName);
								dialog.dismiss();
								GameManager gameManager = ServerStore.getInstance().getServer().getGameManager();
								if(gameManager.getCurrentScript().getGameScriptName().equals(scriptName)){
									mRepository.setCurrentGameScript(mRepository.getDefaultGameScript());
									gameManager.updateCurrentGameScript();
								}
								// Reloads from the repository so the removed row disappears and
								// the adapter is rebuilt.
								updateScriptsFromRepo();
                                EventLogger.getInstance().showEventMessage(getContext(), getString(R.string.deleted), null);
							}
						}
				)
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.dismiss();
							}
						}
				)
				.create();

		// getWindow is available once create has built the dialog, so the background is set before
		// show.
		alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_rect_white_stroke_darkest);
		alertDialog.show();
	}

	/**
	 * Packs the script (null for a new one), an empty name and the type into the intent extras and
	 * starts the constructor activity.
	 */
	public void startScenarioSettings(GameScript script, boolean isNew, ScriptsFromTheBox type){
		Intent scriptInitializerIntent = new Intent(getActivity(), GameScriptConstructorActivity.class);
		String gameScriptName = "";
		scriptInitializerIntent.putExtra("GameScript", script);
		scriptInitializerIntent.putExtra("GameScriptName", gameScriptName);
		scriptInitializerIntent.putExtra("scriptType", type);
		startActivity(scriptInitializerIntent);
	}
}
