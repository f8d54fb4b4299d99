/*
 * Shows one multiple-choice question per row with up to four radio buttons and writes the user's
 * pick back into the question objects of the list given at construction. onBindViewHolder first
 * fills the buttons from each option's selected flag with the group listener detached, then
 * attaches a listener that marks the picked option selected and the rest unselected, recolours the
 * buttons and passes the whole list to the PredictionChangeListener. The same list is both the
 * source of the rows and what the listener receives, and setListener must be called before the
 * user can pick an answer.
 */
package com.a2l.khiladiionline.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.a2l.khiladiionline.R;
import com.a2l.khiladiionline.api.models.prediction.questions.Question;
import com.a2l.khiladiionline.listeners.ItemClickContract;

import java.util.List;

public class PredictionAdapter extends RecyclerView.Adapter<PredictionAdapter.PredictionViewHolder> {

    private Context context;
    /**
     * Shared by reference with the caller; the check handler changes option flags inside it
     * directly.
     */
    private List<Question> items;
    /**
     * Receives the full question list after every pick, not only the question that changed.
     */
    private ItemClickContract.PredictionChangeListener listener;

    public PredictionAdapter(Context context, List<Question> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(ItemClickContract.PredictionChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public PredictionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_match_prediction, parent, false);
        return new PredictionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PredictionViewHolder holder, final int position) {
        // Final so the handler created below writes into this row's question; the next bind
        // replaces that handler.
        final Question question = items.get(position);

        holder.question.setText(question.getQuestion());
        // The previous bind's listener is dropped first, so setting the buttons below does not
        // write into the question this row showed before.
        holder.options.setOnCheckedChangeListener(null);

        // Each button is filled when the question has at least that many options. A question with
        // two options leaves option3 and option4 empty and unchecked.
        if (question.getOptions().size() > 0) {
            holder.option1.setText(question.getOptions().get(0).getOption());
            // Checking a button inside the RadioGroup unchecks the group's other buttons, so the
            // group ends the bind with at most one checked button.
            holder.option1.setChecked(question.getOptions().get(0).getSelected());

            // The checked state was just copied from the selected flag, so option1 ends blue when
            // its option is selected and dark gray otherwise.
            if (question.getOptions().get(0).getSelected()) {
                if (holder.option1.isChecked()) {
                    holder.option1.setTextColor(context.getResources().getColor(R.color.colorBlue));
                } else {
                    holder.option1.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
                }
            } else {
                holder.option1.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
            }
        }

        if (question.getOptions().size() > 1) {
            holder.option2.setText(question.getOptions().get(1).getOption());
            holder.option2.setChecked(question.getOptions().get(1).getSelected());

            // Options two to four take their colour from the checked state just set, which matches
            // the selected flag in the same way.
            if (holder.option2.isChecked()) {
                holder.option2.setTextColor(context.getResources().getColor(R.color.colorBlue));
            } else {
                holder.option2.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
            }
        }

        if (question.getOptions().size() > 2) {
            holder.option3.setText(question.getOptions().get(2).getOption());
            holder.option3.setChecked(question.getOptions().get(2).getSelected());

            if (holder.option3.isChecked()) {
                holder.option3.setTextColor(context.getResources().getColor(R.color.colorBlue));
            } else {
                holder.option3.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
            }
        } else {
            // With fewer than three options, the third button is cleared and unchecked so a
            // recycled row shows no leftover choice.
            holder.option3.setText("");
            holder.option3.setChecked(false);
        }

        if (question.getOptions().size() > 3) {
            holder.option4.setText(question.getOptions().get(3).getOption());
            holder.option4.setChecked(question.getOptions().get(3).getSelected());

            if (holder.option4.isChecked()) {
                holder.option4.setTextColor(context.getResources().getColor(R.color.colorBlue));
            } else {
                holder.option4.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
            }
        } else {
            // With fewer than four options, the fourth button is cleared and unchecked in the same
            // way.
            holder.option4.setText("");
            holder.option4.setChecked(false);
        }

        // Marks only the chosen option as selected, recolours the buttons and reports the updated list
        holder.options.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A recycled row only writes into the question now bound to it. checkedId is the id
                // of the newly checked button, and rdQ1 to rdQ4 map to option indexes 0 to 3.
                switch (checkedId) {
                    case R.id.rdQ1:
                        // The loop covers only the options the question has. Example, option one
                        // picked in a three-option question: index 0 is set selected and option1
                        // turns blue; indexes 1 and 2 are set unselected, and each of those passes
                        // recolours the other three buttons dark gray, leaving one blue button.
                        for (int index = 0; index < question.getOptions().size(); index++) {
                            if (index == 0) {
                                question.getOptions().get(index).setSelected(true);
                                holder.option1.setTextColor(context.getResources().getColor(R.color.colorBlue));
                            } else {
                                question.getOptions().get(index).setSelected(false);
                                holder.option2.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
                                holder.option3.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
                                holder.option4.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
                            }
                        }

                        // The list goes out with this question's flags already updated, so the
                        // receiver can read every current pick at once.
                        listener.onPredictionChanged(items);

                        break;

                    // Same pattern with index 1 as the chosen option.
                    case R.id.rdQ2:
                        for (int index = 0; index < question.getOptions().size(); index++) {
                            if (index == 1) {
                                question.getOptions().get(index).setSelected(true);
                                holder.option2.setTextColor(context.getResources().getColor(R.color.colorBlue));
                            } else {
                                question.getOptions().get(index).setSelected(false);
                                holder.option1.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
                                holder.option3.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
                                holder.option4.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
                            }
                        }

                        listener.onPredictionChanged(items);

                        break;

                    // Example, rdQ3 picked in a four-option question: index 2 becomes selected and
                    // option3 blue, while indexes 0, 1 and 3 become unselected and their buttons
                    // dark gray.
                    case R.id.rdQ3:
                        for (int index = 0; index < question.getOptions().size(); index++) {
                            if (index == 2) {
                                question.getOptions().get(index).setSelected(true);
                                holder.option3.setTextColor(context.getResources().getColor(R.color.colorBlue));
                            } else {
                                question.getOptions().get(index).setSelected(false);
                                holder.option1.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
                                holder.option2.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
                                holder.option4.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
                            }
                        }

                        listener.onPredictionChanged(items);

                        break;

                    // Same pattern with index 3; this button only carries an answer when the
                    // question has four options.
                    case R.id.rdQ4:
                        for (int index = 0; index < question.getOptions().size(); index++) {
                            if (index == 3) {
                                question.getOptions().get(index).setSelected(true);
                                holder.option4.setTextColor(context.getResources().getColor(R.color.colorBlue));
                            } else {
                                question.getOptions().get(index).setSelected(false);
                                holder.option1.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
                                holder.option2.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
                                holder.option3.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
                            }
                        }

                        listener.onPredictionChanged(items);

                        break;

                    // Any other id changes no flags and sends no update.
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per question; an empty list shows nothing.
        return items.size();
    }

    /**
     * Holds the question text, the group whose listener is swapped on every bind, and the four
     * buttons whose ids rdQ1 to rdQ4 the handler switches on.
     */
    public class PredictionViewHolder extends RecyclerView.ViewHolder {

        private TextView question;
        private RadioGroup options;
        private RadioButton option1;
        private RadioButton option2;
        private RadioButton option3;
        private RadioButton option4;

        public PredictionViewHolder(View view) {
            super(view);

            question = view.findViewById(R.id.tvQuestion);
            options = view.findViewById(R.id.radioGroup);
            option1 = view.findViewById(R.id.rdQ1);
            option2 = view.findViewById(R.id.rdQ2);
            option3 = view.findViewById(R.id.rdQ3);
            option4 = view.findViewById(R.id.rdQ4);
        }
    }
}
