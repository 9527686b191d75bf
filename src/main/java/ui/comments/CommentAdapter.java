/*
 * Shows a paged list of comments in rows inflated from item_drivers_comment through data binding.
 * The diff callback matches rows by object id and compares their contents with ResComment.equals.
 * Each bind parses the comment's ISO creation time as UTC and writes it into nameText as a
 * Persian-calendar date. It then hands the comment to the binding and flushes it at once.
 */
package ui.comments;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.binding.BaseCommentBinding;

import saman.zamani.persiandate.PersianDate;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.response.ResComment;

import saman.zamani.persiandate.PersianDateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import androidx.paging.PagingDataAdapter;

public final class CommentAdapter extends PagingDataAdapter<ResComment, CommentAdapter.CommentViewHolder> {

    /**
     * Overwritten by each onCreateViewHolder call, so it refers to the most recently inflated row,
     * not to any particular position.
     */
    public BaseCommentBinding binding;

    public CommentAdapter() {
        super(diffCallback);
    }

    /**
     * Two null ids count as the same item through Objects.equals; same id with unequal contents is
     * reported as a change to that item.
     */
    public static DiffUtil.ItemCallback<ResComment> diffCallback = new DiffUtil.ItemCallback<ResComment>() {
        @Override
        public boolean areContentsTheSame(ResComment oldItem, ResComment newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(ResComment oldItem, ResComment newItem) {
            return java.util.Objects.equals(oldItem.getObjectId(), newItem.getObjectId());
        }
    };

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {


        // PagingDataAdapter.getItem returns null for a placeholder row; then no date is parsed and
        // setComment receives null.
        ResComment resComment = getItem(position);
        Date date = null;
        if (resComment != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            // The trailing Z marks the timestamp as UTC.
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                // On a ParseException the stack trace is printed and date stays null, so nameText
                // is not written by this method for that row.
                date = sdf.parse(resComment.getCreatedAt().getIso());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date != null) {
            PersianDate dt = new PersianDate(date);
            // The pattern Y/m/d gives year, month and day separated by slashes, all in the Persian
            // calendar.
            holder.binding.nameText.setText(PersianDateFormat.format(dt, "Y/m/d"));
        }

        holder.binding.setComment(resComment);
        // Applies the new comment right away, during this bind, instead of on the next frame.
        holder.binding.executePendingBindings();
    }


    public static final class CommentViewHolder extends RecyclerView.ViewHolder {
        public BaseCommentBinding binding;

        public CommentViewHolder(BaseCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        binding = (BaseCommentBinding) DataBindingUtil.inflate(inflater, R.layout.item_drivers_comment, parent, false, null);
        return new CommentViewHolder(binding);
    }
}
