/*
 * Lists the FTP users from UserRepository as switches and lets the user add a new one through a
 * dialog. Each switch writes its state back by user name as soon as it changes. Adding a user
 * saves it and then rebuilds the whole list from the repository, so the screen shows the stored
 * users after each addition.
 */
package app.users;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.switchmaterial.SwitchMaterial;

import base.BaseFragment;

import data.UserRepository;

import model.UserAccount;

import net.xnano.android.ftpserver.R;

/** The FTP users: each with its enabled switch, and the button that adds one. */
public class UsersFragment extends BaseFragment {

    private ViewGroup usersList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_users, container, false);
        usersList = root.findViewById(R.id.ll_users);
        root.findViewById(R.id.button_add_user).setOnClickListener(v -> showAddUserDialog());
        refreshUsers();
        return root;
    }

    private void refreshUsers() {
        // Old switches are removed first, because each call builds every row anew from the
        // repository instead of updating existing rows.
        usersList.removeAllViews();
        for (UserAccount user : UserRepository.getInstance().getUsers()) {
            SwitchMaterial userSwitch = new SwitchMaterial(requireContext());
            userSwitch.setText(user.getName());
            userSwitch.setChecked(user.isEnabled());
            // The listener is attached after setChecked, so building the row writes nothing. The
            // toggle matches users by name, so every stored user with that name changes together.
            userSwitch.setOnCheckedChangeListener((button, isChecked) ->
                    UserRepository.getInstance().setEnabled(user.getName(), isChecked));
            usersList.addView(userSwitch);
        }
    }

    private void showAddUserDialog() {
        // Inflated with no parent because the dialog supplies its own container through setView.
        View form = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_add_user, null);
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.add_user)
                .setView(form)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> addUser(form))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void addUser(View form) {
        // A new user always starts enabled. Name and password arrive trimmed, and nothing here
        // rejects an empty or repeated name.
        UserAccount user = new UserAccount(text(form, R.id.edt_user_name), text(form, R.id.edt_user_password), true);
        String folder = text(form, R.id.edt_user_folder);
        // An empty folder field adds no access path, and AccountUserManager then gives that user a
        // null home directory.
        if (!folder.isEmpty()) {
            user.getAccessPaths().add(folder);
        }
        UserRepository.getInstance().addUser(user);
        refreshUsers();
    }

    private static String text(View form, int id) {
        // Trims surrounding whitespace from every field, so "  bob " is stored as "bob".
        return ((EditText) form.findViewById(id)).getText().toString().trim();
    }
}
