/*
 * Lets a user answer a match's prediction questions and send them. onCreate reads matchKey from
 * the launch extras, starts fetchQuestions and wires the question list, whose adapter reports
 * option changes through onPredictionChanged. showQuestions fills the shared questions list and
 * stores the questionnaire id used at submit. It hides the submit button when there are no
 * questions or an option is already selected. The submit button turns each question's selected
 * option into an answer and refuses to send while any is missing; submitPrediction's parsed status
 * then decides in showSubmitResult whether the screen closes or the button is re-enabled.
 */
package com.a2l.khiladiionline.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import rx.Subscriber;
import rx.Subscription;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.adapter.PredictionAdapter;
import com.a2l.khiladiionline.api.models.prediction.answers.AnswerSubmission;
import com.a2l.khiladiionline.api.models.prediction.answers.QuestionAnswer;
import com.a2l.khiladiionline.api.models.prediction.questions.Question;
import com.a2l.khiladiionline.api.models.prediction.questions.QuestionnaireEnvelope;
import com.a2l.khiladiionline.ui.BaseActivity;
import com.a2l.khiladiionline.listeners.ItemClickContract;
import com.a2l.khiladiionline.data.RepositoryProvider;
import com.pixplicity.easyprefs.library.Prefs;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchPredictionActivity extends BaseActivity implements ItemClickContract.PredictionChangeListener {

    private RecyclerView questionsRecycler;
    private PredictionAdapter questionsAdapter;
    private Button submitButton;
    private Toolbar toolbar;
    /**
     * Each is non-null while its request is open; fetchQuestions and submitPrediction check them
     * so that only one of each runs.
     */
    private Subscription questionsSubscription, submitSubscription;
    /**
     * Questionnaire id from the fetched data, sent as the match id on submit; it stays 0 until a
     * response supplies one.
     */
    private int matchId;
    private View waitLayout, prizesImage, warningView, loadingView;

    String matchKey;

    /**
     * Shared with the adapter; the submit handler reads option selections from whichever list this
     * field holds at that moment.
     */
    private List<Question> questions = new ArrayList<>();
    private List<QuestionAnswer> answers = new ArrayList<>();
    private int userId = 0;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_match_prediction);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar, getString(R.string.title_match_prediction));

        // Read here for the fetch; the submit handler reads it again so a login since then counts.
        userId = Prefs.getInt("UserId", 0);
        submitButton = (Button) findViewById(R.id.btnQuestionsSubmit);
        waitLayout = findViewById(R.id.layoutWait);
        prizesImage = findViewById(R.id.ivPrizes);
        warningView = findViewById(R.id.tvWarning);
        loadingView = findViewById(R.id.avLoading);

        final Bundle bundle1 = getIntent().getExtras();
        if (bundle1 != null) {
            matchKey = bundle1.getString("matchKey");
        }

        // No scheduler is set on this call, so the callback thread depends on the repository's
        // observable; showQuestions posts its view changes to the UI thread either way.
        fetchQuestions();

        questionsRecycler = (RecyclerView) findViewById(R.id.rvMatchQs);
        questionsAdapter = new PredictionAdapter(getApplicationContext(), questions);
        RecyclerView.LayoutManager mLayoutManager
                = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        questionsRecycler.setLayoutManager(mLayoutManager);
        questionsRecycler.setFocusable(false);
        questionsRecycler.setAdapter(questionsAdapter);
        questionsAdapter.setListener(this);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userId = Prefs.getInt("UserId", 0);
                // A stored id of 0 means no login, and nothing is sent.
                if (userId == 0) {
                    Toast.makeText(getApplicationContext(), "Please Login to Predict..!", Toast.LENGTH_SHORT).show();
                } else {
                    // answers is rebuilt from scratch on each tap, so a rejected attempt leaves no
                    // stale entries.
                    if (answers.size() > 0) {
                        answers.clear();
                    }

                    for (int i = 0; i < questions.size(); i++) {
                        int questionId = questions.get(i).getQuestionId();
                        // -1 marks a question without a selected option
                        int selectAnswer = -1;
                        // If several options are marked selected, the last one in the list wins.
                        for (int j = 0; j < questions.get(i).getOptions().size(); j++) {
                            if (questions.get(i).getOptions().get(j).getSelected()) {
                                selectAnswer = questions.get(i).getOptions().get(j).getOptionsId();
                            }
                        }
                        // Both ids are sent as strings, so the unanswered marker becomes "-1".
                        answers.add(new QuestionAnswer(String.valueOf(questionId), String.valueOf(selectAnswer)));
                    }

                    // Any question without a selection stops the submit, e.g. three questions with
                    // one unanswered send no request.
                    for (int i = 0; i < answers.size(); i++) {
                        if (answers.get(i).getAnswerId().equals("-1")) {
                            Toast.makeText(getApplicationContext(), "Few questions are unanswered..!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }


                    submitPrediction(new AnswerSubmission(userId, String.valueOf(matchId), answers));
                    // The button stays disabled until showSubmitResult sees an Error status.
                    submitButton.setEnabled(false);
                    loadingView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void fetchQuestions() {
        // Only null is checked here; the field is cleared on completion or error.
        if (questionsSubscription != null)
            return;
        questionsSubscription = RepositoryProvider.getRepository().fetchPredictions(userId, matchKey)
                .subscribe(new Subscriber<QuestionnaireEnvelope>() {
                    @Override
                    public void onCompleted() {
                        questionsSubscription = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        questionsSubscription = null;
                        showRequestFailed(waitLayout, submitButton);
                    }

                    @Override
                    public void onNext(QuestionnaireEnvelope envelope) {
                        showQuestions(envelope);
                    }
                });
    }


    private void showQuestions(final QuestionnaireEnvelope envelope) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                waitLayout.setVisibility(View.GONE);

                // A null question list means there is nothing to answer, so the prizes image
                // replaces the submit button.
                if (envelope.getData().getQuestionnaire().getQuestions() == null) {
                    prizesImage.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.GONE);
                }

                if (envelope.getData().getQuestionnaire().getQuestionnaireId() != null) {
                    matchId = envelope.getData().getQuestionnaire().getQuestionnaireId();
                }
                if (envelope.getData().getQuestionnaire().getQuestions() != null) {
                    questions.addAll(envelope.getData().getQuestionnaire().getQuestions());
                    questionsAdapter.notifyDataSetChanged();
                }
                // An option already selected in the fetched data marks an earlier prediction, so
                // the button is hidden and the warning shown.
                for (int i = 0; i < questions.size(); i++) {
                    for (int j = 0; j < questions.get(i).getOptions().size(); j++) {
                        if (questions.get(i).getOptions().get(j).getSelected()) {
                            submitButton.setVisibility(View.GONE);
                            warningView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    private void submitPrediction(AnswerSubmission data) {
        // A submit still in flight blocks a second one.
        if (submitSubscription != null && !submitSubscription.isUnsubscribed())
            return;

        submitSubscription = RepositoryProvider.getRepository().submitAnswers(data)
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        submitSubscription = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        submitSubscription = null;
                        // Shown as an Error status, so the button can send again.
                        showSubmitResult("Error", getString(R.string.internet_error));
                    }

                    @Override
                    public void onNext(final Object response) {
                        //interpret data to parse status and message
                        Gson gson = new Gson();
                        // The response arrives as an untyped Object, so it is serialised back to
                        // JSON with Gson and read with org.json; a missing key leaves status or
                        // message empty.
                        String jsonString = gson.toJson(response);
                        String status = "";
                        String message = "";

                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);

                            if (jsonObject.has("Status")) {
                                status = jsonObject.getString("Status");
                            }
                            if (jsonObject.has("Message")) {
                                message = jsonObject.getString("Message");
                            }
                            // An empty or unrecognised status matches neither branch in
                            // showSubmitResult, so only the loading view is hidden and the button
                            // stays disabled.
                            showSubmitResult(status, message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void showSubmitResult(final String status, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingView.setVisibility(View.GONE);
                // Status is compared ignoring case, so "SUCCESS" and "success" both close the
                // screen.
                if (status.equalsIgnoreCase("success")) {
                    Toast.makeText(MatchPredictionActivity.this, getString(R.string.msg_predicted_successfully), Toast.LENGTH_LONG).show();
                    finish();
                } else if (status.equalsIgnoreCase("Error")) {
                    submitButton.setEnabled(true);
                    showAlert(message);
                }
            }
        });
    }

    public void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert!");
        builder.setMessage(message);
        // Not cancelable, so the alert closes only through its Ok button.
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A request still open here would deliver to a screen that is gone.
        if (questionsSubscription != null) questionsSubscription.unsubscribe();
        if (submitSubscription != null) submitSubscription.unsubscribe();
    }

    @Override
    public void onPredictionChanged(List<?> questions) {
        // Replaces the field with the adapter's list; the cast is unchecked, so callers must pass
        // a list of Question items.
        this.questions = (List<Question>) questions;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home does not return early and still reaches the superclass handler.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
