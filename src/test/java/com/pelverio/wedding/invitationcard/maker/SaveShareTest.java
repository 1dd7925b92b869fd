/*
 * Robolectric tests cover the view screen's save and share buttons, the My Creation gallery and
 * the seeded quote database. Before each test, setUp makes background work run inline, fixes the
 * app folder under external storage and places a 90x160 bitmap in the static
 * Cruse_CardActivity.selectedImage. Each test then builds its screens, clicks through the shared
 * click helper from CardEditorTest, and checks the files, started intents, grid adapter or toast
 * that result.
 */
package com.pelverio.wedding.invitationcard.maker;

import static com.pelverio.wedding.invitationcard.maker.CardEditorTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Saving and sharing the card, My Creation, and the quote store.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {

	/**
	 * Folder under external storage where saved cards are expected; set by setUp for each test.
	 */
	File appFolder;

	@Before
	public void setUp() {
		// The screens' background work runs at once, on the test's thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		appFolder = new File(Environment.getExternalStorageDirectory(), "Wedding Invitation Card Maker");
		// Set before any screen is built, so every test starts with an image in this static field.
		Cruse_CardActivity.selectedImage = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
	}

	@Test
	public void saveWritesTheJpgAndMyCreationListsItFirst() throws Exception {
		appFolder.mkdirs();
		// An older-named file is seeded so ordering can be checked: after saving, the folder holds
		// two files and the grid's first item must be the new one.
		assertTrue(new File(appFolder, "Image20200101_00_00_00.jpg").createNewFile());
		Cruse_ViewActivity view = Robolectric.setupActivity(Cruse_ViewActivity.class);
		click(view.findViewById(R.id.btn_save));

		String[] saved = appFolder.list();
		assertEquals(2, saved.length);
		Intent next = shadowOf(view).getNextStartedActivity();
		assertEquals(Cruse_my_creation.class.getName(), next.getComponent().getClassName());
		// Starting My Creation from the intent the save produced reproduces how the app opens it.
		Cruse_my_creation creation = Robolectric.buildActivity(Cruse_my_creation.class, next).setup().get();
		GridView grid = (GridView) creation.findViewById(R.id.lvImageList);
		assertEquals(2, grid.getAdapter().getCount());
		String newest = (String) grid.getAdapter().getItem(0);
		// The first item must match Image, eight digits, then three underscore-separated digit
		// pairs and .jpg, and must not be the seeded 20200101 file.
		assertTrue(newest, newest.matches(".*/Image\\d{8}_\\d\\d_\\d\\d_\\d\\d\\.jpg") && !newest.contains("20200101"));
		assertTrue(new File(newest).length() > 0);
	}

	@Test
	public void shareWritesThePhotoAndOpensTheChooser() {
		Cruse_ViewActivity view = Robolectric.setupActivity(Cruse_ViewActivity.class);
		click(view.findViewById(R.id.btnShare1));
		Intent chooser = shadowOf(view).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(new File(stream.getPath()).length() > 0);
		assertEquals("shared_photo.jpg", stream.getLastPathSegment());
	}

	@Test
	public void shareWithNoWritableFolderShowsTheError() throws Exception {
		// The share folder's place is taken by a file, so the photo can't be written.
		File shareFolder = new File(Environment.getExternalStorageDirectory(), "Android/data/Wedding Invitation Card Maker");
		// The parent is made first so createNewFile succeeds; the plain file then blocks the
		// folder from being created.
		shareFolder.getParentFile().mkdirs();
		assertTrue(shareFolder.createNewFile());
		// Here the background work runs on a worker thread of its own, as on a device.
		ShadowPausedAsyncTask.overrideExecutor(work -> {
			Thread worker = new Thread(work);
			worker.start();
			try {
				// join blocks the executor until the worker ends, so the assertion runs after the
				// work has finished.
				worker.join();
			} catch (InterruptedException e) {
				// Executor.execute cannot throw checked exceptions, so the interruption is
				// rethrown unchecked.
				throw new RuntimeException(e);
			}
		});
		Cruse_ViewActivity view = Robolectric.setupActivity(Cruse_ViewActivity.class);
		click(view.findViewById(R.id.btnShare1));
		assertEquals("Error. did not found sdcard to share image", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void myCreationWithNoFolderIsEmptyAndBackGoesHome() {
		Cruse_my_creation creation = Robolectric.setupActivity(Cruse_my_creation.class);
		// Nothing in this test creates the app folder, and the grid must come up empty.
		assertEquals(0, ((GridView) creation.findViewById(R.id.lvImageList)).getAdapter().getCount());
		click(creation.findViewById(R.id.btnBack));
		assertEquals(Cruse_MainActivity.class.getName(), shadowOf(creation).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void quoteStoreIsSeededAndReadByCategoryAndQuote() {
		Cruse_Database db = new Cruse_Database(RuntimeEnvironment.getApplication());
		Cursor all = db.getData();
		// The total equals the per-category counts below: 19 + 5 + 5 + 5 + 5 = 39.
		assertEquals(39, all.getCount());
		Cursor love = db.getByCat("Love");
		assertEquals(5, love.getCount());
		love.moveToFirst();
		// Column 0 holds the quote text; column 1 holds its category, as checked further down.
		assertEquals("love 1", love.getString(0));
		// Category lookup is case-sensitive: "Love" finds 5 rows, "love" none.
		assertEquals(0, db.getByCat("love").getCount());
		assertEquals(19, db.getFunny().getCount());
		assertEquals(5, db.getAttitude().getCount());
		assertEquals(5, db.getDard().getCount());
		assertEquals(5, db.getFriendship().getCount());
		assertEquals(5, db.getLove().getCount());
		Cursor quote = db.getByQoute("Grow old along with me; the best is yet to be.");
		assertEquals(1, quote.getCount());
		quote.moveToFirst();
		assertEquals("Funny", quote.getString(1));
		// This quote is stored twice, and the lookup returns both rows.
		assertEquals(2, db.getByQoute("A happy man marries the girl he loves. A happier man loves the girl he marries").getCount());
	}
}
