/*
 * Handles payment results sent as messages to the payment activity; only what 1 is acted on. It
 * closes the progress dialog, cuts the resultStatus value from the message text and runs
 * PayResultParser.verify with the payment info key. A verify result of 1 shows the
 * unsigned-payment alert; otherwise {9000} finishes with the form's result code and any other
 * status shows a resource message, with the raw text shown if parsing fails.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2951328.PaylistActivity;
import cn.zhui.client2951328.R;

public final class PayResultHandler extends Handler {

	// 支付页面指针
    private PaylistActivity activity;
    
	// 构造函数，参数是支付页面
    public PayResultHandler(PaylistActivity paylistActivity){
    	activity = paylistActivity;
    }
    
	// 支付宝支付结果解析
    public void handleMessage(Message message)
    {
    	try
    	{
    		String strMessage = (String)message.obj;
  		  switch (message.what)
  		  {
  		   case 1:
  			// 收到支付宝结果，关闭加载等待窗口
  			activity.dismissProgress();
  			try
  			{
   	            int index = strMessage.indexOf("resultStatus=");
   	            int startPos = "resultStatus=".length() + index;
   	            // Takes the text after resultStatus= through the next closing brace, so
   	            // resultStatus={42};memo={} yields {42}; a missing key makes indexOf return -1,
   	            // starting the slice 12 characters in.
   	            String status = strMessage.substring(startPos, strMessage.indexOf("}", startPos) + 1);
                PayResultParser parser = new PayResultParser(strMessage);
                if(parser.verify(PaylistActivity.getPayInfo(activity).key) == 1){
                	AlertHelper.show(activity, 
                    		activity.getString(R.string.dialog_default_title), 
                    		activity.getResources().getString(R.string.payment_unsigned), 
                    		android.R.drawable.ic_dialog_alert);
                	break;
                }
                // Other statuses, e.g. {42}, lose their braces and look up alpay_error_42; an
                // unknown name gives id 0, getString(0) then throws, and the catch shows the raw
                // message.
                if(status.equals("{9000}")){
                	activity.setResult(activity.payForm.resultCode);
                	activity.finish();
                }
                else{
                	 // 出错显示
        			 AlertHelper.show(activity, 
        					activity.getString(R.string.dialog_default_title), 
        					activity.getString(activity.getResources().getIdentifier("alpay_error_"+status.substring(1, status.length()-1), "string", activity.getPackageName())), 
        					R.drawable.fm_frowning_face);
                }
  			}
  			catch(Exception ex){
  				 ex.printStackTrace();
  				 // 显示返回的原始结果
    			 AlertHelper.show(activity, 
    					activity.getString(R.string.dialog_default_title), 
    					strMessage, 
    					R.drawable.fm_frowning_face);
  			}
  		    break;
  		   default:
  		    break;
  		  }
  		super.handleMessage(message);
    	}
    	catch(Exception ex){
    		ex.printStackTrace();
    	}
    }
}
