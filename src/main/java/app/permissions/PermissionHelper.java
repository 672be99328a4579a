package app.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.emburse.allianz.travel.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import helper.PermissionHost;
import helper.PermissionRequester;

/**
 * Вспомогательные методы для работы с разрешениями.
 *
 * @see #dispatchPermissionResults(int, String[], int[], Object...)
 * @see #executeRequest(PermissionRequest)
 */
public final class PermissionHelper {
    /**
     * Log tag for failures when an annotated callback is invoked by reflection.
     */
    private static final String TAG = "EasyPermissions";

    /**
     * Проверяет, были ли предоставлены данные разрешения или нет.
     */
    public static boolean hasPermissions(@NonNull Context context, @NonNull @Size(min = 1) String... permissions) {
        // Checked explicitly because the annotation does not stop a null at run time.
        if (context == null) {
            throw new IllegalArgumentException("Can't check permissions for null context");
        }

        // Верните true, если каждое разрешение уже было предоставлено.
        for (String perm : permissions) {
            // Stops at the first permission not granted. An empty array returns true.
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Разбирает результаты запроса разрешений, уведомляет получателей и, если все разрешения
     * предоставлены, вызывает их методы с аннотацией {@link PermissionCallbackMethod} для данного кода запроса.
     */
    public static void dispatchPermissionResults(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults,
            @NonNull Object... receivers) {
        // Results are paired by index, so grantResults must be at least as long as permissions or
        // the loop throws.
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            String perm = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(perm);
            } else {
                denied.add(perm);
            }
        }
        // With mixed results a receiver gets both onPermissionsGranted and onPermissionsDenied.
        // With empty results both lists are empty, so nothing is notified and nothing is invoked.
        for (Object o : receivers) {
            // Если разрешения были предоставлены...
            if (!granted.isEmpty()) {
                // ...уведомить интерфейсный слушатель...
                if (o instanceof PermissionResultListener) {
                    ((PermissionResultListener) o).onPermissionsGranted();
                }
            }
            // Если разрешения были отклонены...
            if (!denied.isEmpty()) {
                // ...уведомить интерфейсный слушатель...
                if (o instanceof PermissionResultListener) {
                    ((PermissionResultListener) o).onPermissionsDenied();
                }
            }
            // Если все разрешения были предоставлены, вызвать аннотированные методы.
            if (!granted.isEmpty() && denied.isEmpty()) {
                Class<?> clazz = o.getClass();
                boolean isUsingAndroidannotations;
                // Классы, сгенерированные AndroidAnnotations, пропускаются в пользу их родителя
                if (o.getClass().getSimpleName().endsWith("_")) {
                    try {
                        // Looked up by name so this works without that library on the classpath.
                        // If the class is absent, the object is treated as a plain class.
                        isUsingAndroidannotations = Class.forName("org.androidannotations.api.view.HasViews").isInstance(o);
                    } catch (ClassNotFoundException e) {
                        isUsingAndroidannotations = false;
                    }
                } else {
                    isUsingAndroidannotations = false;
                }
                if (isUsingAndroidannotations) {
                    // Start from the parent, whose methods carry the annotations.
                    clazz = o.getClass().getSuperclass();
                }
                // Walks every superclass up to Object, so annotated methods declared there also
                // run. All methods matching the request code run, not just the first.
                while (clazz != null) {
                    for (Method method : clazz.getDeclaredMethods()) {
                        PermissionCallbackMethod annotation = method.getAnnotation(PermissionCallbackMethod.class);
                        if (annotation != null && annotation.value() == requestCode) {
                            // Проверьте, есть ли аргументы
                            if (method.getParameterTypes().length > 0) {
                                throw new RuntimeException(
                                        "Cannot execute method " + method.getName() + " because it is non-void method and/or has input parameters.");
                            }
                            // Failures are logged rather than rethrown, so the remaining methods
                            // and receivers still run.
                            try {
                                // Попытка вызвать методы с помощью признака PermissionCallback
                                if (!method.isAccessible()) {
                                    // Lets private callback methods be invoked.
                                    method.setAccessible(true);
                                }
                                method.invoke(o);
                            } catch (IllegalAccessException e) {
                                Log.e(TAG, "runDefaultMethod:IllegalAccessException", e);
                            } catch (InvocationTargetException e) {
                                Log.e(TAG, "runDefaultMethod:InvocationTargetException", e);
                            }
                        }
                    }
                    clazz = clazz.getSuperclass();
                }
            }
        }
    }

    /**
     * Запрос разрешений из фрагмента, проверка, применимы ли разрешения, а затем запрос при необходимости.
     * Если разрешения уже есть, прослушиватель будет немедленно вызываться.
     *
     * @param host       Хозяин запроса реализации.
     * @param rationale  строка, которая будет отображаться в диалоговом окне, в котором пользователь
     *                   должен принять или отклонить запрос разрешения.
     * @param requestCode  метод получит уникальный идентификатор вашего запроса
     *                     когда разрешение запрошено ({@link PermissionCallbackMethod}).  It can be used to differentiate
     *                     между различными запросами разрешений.
     * @param permissions  набор разрешений, которые вам нужно запросить.
     */
    public static void requestPermissions(
            @NonNull Fragment host, @NonNull String rationale, int requestCode, @NonNull @Size(min = 1) String... permissions) {
        final PermissionRequester requester = new PermissionHost(host);
        // A null rationale falls back to the default string resource.
        if (null == rationale) {
            rationale = requester.getContext().getString(R.string.rationale_ask);
        }
        // Dialog buttons use the platform OK and Cancel labels.
        final String positiveButton = requester.getContext().getString(android.R.string.ok);
        final String negativeButton = requester.getContext().getString(android.R.string.cancel);

        PermissionRequest request = new PermissionRequest(requester, permissions, requestCode, rationale, positiveButton, negativeButton);
        executeRequest(request);
    }

    /**
     * Выполняет запрос: если разрешения уже есть, сразу сообщает результат, иначе показывает
     * обоснование или запрашивает разрешения.
     */
    public static void executeRequest(PermissionRequest request) {
        PermissionRequester requester = request.requester;

        String[] permissions = request.permissions;
        // Clones are passed so callees cannot change the request's own array.
        if (hasPermissions(requester.getContext(), permissions.clone())) {
            // Уже есть разрешение, вызовите авто- или вручную прослушиватель результатов разрешения
            int[] grantResults = new int[permissions.length];
            for (int i = 0; i < grantResults.length; i++) {
                grantResults[i] = PackageManager.PERMISSION_GRANTED;
            }
            dispatchPermissionResults(request.requestCode, permissions.clone(), grantResults, requester.host);
        } else {
            String[] perms = permissions.clone();
            boolean showRationale = false;
            for (String perm : perms) {
                // One permission needing a rationale is enough to show the dialog. The dialog then
                // carries every requested permission.
                if (requester.shouldShowRationale(perm)) {
                    showRationale = true;
                    break;
                }
            }
            if (showRationale) {
                requester.showRationaleDialog(
                        request.rationale, request.positiveButtonText, request.negativeButtonText, request.theme,
                        request.requestCode, perms);
            } else {
                // No rationale needed, so the system prompt is requested directly.
                requester.requestPermissions(request.requestCode, perms);
            }
        }
    }

    /**
     * Колбэки нажатий кнопок диалога с обоснованием, см.
     * {@link PermissionHelper#executeRequest(PermissionRequest)}.
     */
    public interface RationaleCallbacks {

        /**
         * Нажата положительная кнопка, и приложение запрашивает разрешения.
         */
        void onPositive();

        /**
         * Нажата отрицательная кнопка, и приложение не будет запрашивать
         * разрешения.
         */
        void onNegative();
    }

    /**
     * Получатель результатов запроса разрешений.
     */
    public interface PermissionResultListener extends ActivityCompat.OnRequestPermissionsResultCallback {

        /**
         * Вызывается, если хотя бы одно разрешение было отклонено.
         */
        void onPermissionsDenied();

        /**
         * Вызывается, если хотя бы одно разрешение было предоставлено.
         */
        void onPermissionsGranted();
    }
}
