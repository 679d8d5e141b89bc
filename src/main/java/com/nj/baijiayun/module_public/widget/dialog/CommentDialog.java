/*
 * The course comment dialog: a star grade and a text. Commit hands both to the commit listener;
 * closing hands the draft to the dismiss listener so that it can be restored. A course already
 * commented shows its comment read-only.
 */
package com.nj.baijiayun.module_public.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_public.R;

/**
 * Callers chain the two listener setters and call setCommented before showing the dialog.
 */
public class CommentDialog extends Dialog {
    private final EditText editContent;
    private final RatingBar ratingBar;
    private final TextView tvCommit;
    private CommentListener dismissListener;
    private CommentListener commentCommitListener;

    /**
     * The same callback shape serves both commit and dismiss: the text and the grade as a whole
     * number.
     */
    public interface CommentListener {
        void onComment(String commentContent, int grade);
    }

    public CommentDialog(Activity activity) {
        super(activity);
        // ColorDrawable(0) is transparent. The window size and gravity below are set after
        // setContentView, which anchors a full-width sheet at the bottom.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.public_dialog_comment);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        editContent = findViewById(R.id.edit_content);
        ratingBar = findViewById(R.id.rating_bar);
        tvCommit = findViewById(R.id.tv_commit);
        tvCommit.setOnClickListener(v -> {
            // Text made only of spaces counts as empty. It shows the toast and keeps the dialog
            // open, and neither listener is called.
            String content = editContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.shortShow(getContext(), "请输入评价内容");
                return;
            }
            if (commentCommitListener != null) {
                // The rating is cut down to a whole number, so 3.5 stars is sent as 3.
                commentCommitListener.onComment(content, (int) ratingBar.getRating());
            }
            // dismiss() also fires the dismiss listener. After a commit that listener is called
            // too, with the untrimmed text.
            dismiss();
        });
        setOnDismissListener(dialog -> {
            if (dismissListener != null) {
                // The raw text, spaces included, is handed over so the draft can be put back
                // exactly as typed.
                dismissListener.onComment(editContent.getText().toString(), (int) ratingBar.getRating());
            }
        });
    }

    public CommentDialog setDismissListener(CommentListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public CommentDialog setCommentCommitListener(CommentListener commentCommitListener) {
        this.commentCommitListener = commentCommitListener;
        return this;
    }

    /**
     * When commented is true, the text and stars are locked and the commit button is hidden. When
     * false, the given text and grade are put in as an editable draft.
     */
    public void setCommented(boolean commented, String commentContent, int grade) {
        editContent.setText(commentContent);
        ratingBar.setRating(grade);
        editContent.setEnabled(!commented);
        ratingBar.setIsIndicator(commented);
        tvCommit.setVisibility(commented ? View.GONE : View.VISIBLE);
    }
}
