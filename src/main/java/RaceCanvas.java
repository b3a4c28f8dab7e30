/*
 * Runs the race in one loop thread. Each frame draws the background, a ground band, the 3D track
 * from Map, the car sprite and the timer. While playing, it then reads the keypad to update speed,
 * heading and sprite, and checks the cell 300 units ahead, or behind when reversing, before moving
 * the car. Scene changes go through init: a non-negative value is applied at the top of the next
 * frame and then reset to -1.
 */
import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Font;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.Image;
import com.nttdocomo.ui.MediaImage;
import com.nttdocomo.ui.MediaManager;
import com.nttdocomo.ui.util3d.FastMath;

public class RaceCanvas extends Canvas implements Runnable { 
	//定数
	private static final int S_PLAY=0,S_GOAL=1;
	//シーン状態
	private int scene=S_PLAY,init=S_PLAY;
	/**
	 * -999 means no key. It is cleared on every scene change, so a key pressed earlier cannot
	 * restart the goal screen at once.
	 */
	private int keyEvent=-999; //キー入力情報
	private int time=0; 		 //経過時間
	//画像関連
	private Graphics g = this.getGraphics();
	/**
	 * Indexes 0 to 4 are car sprites chosen by carState; index 5 is the background.
	 */
	private Image[] image= new Image[6];
	//車情報
	private int carX,carZ,carDir,carState,carSpeed;
	//地形情報
	private Map map=new Map();

	public void paint(Graphics graphics){ }
	
	//ボールドテキストの描画処理
	private void drawBold(String text,int x,int y,int c){
		// Only c values 0 and 1 set colours; any other value keeps the current colour.
		if(c==0) g.setColor(Graphics.getColorOfName(0));
		if(c==1) g.setColor(Graphics.getColorOfRGB(255,0,0));
		// Eight offset copies form an outline, then the centre copy is drawn over it in the
		// lighter colour.
		g.drawString(text,x-1,y-1);
		g.drawString(text,x+0,y-1);
		g.drawString(text,x+1,y-1);
		g.drawString(text,x-1,y+0);
		g.drawString(text,x+1,y+0);
		g.drawString(text,x-1,y+1);
		g.drawString(text,x+0,y+1);
		g.drawString(text,x+1,y+1);
		if(c==0) g.setColor(Graphics.getColorOfName(7));
		if(c==1) g.setColor(Graphics.getColorOfRGB(255,120,120));
		g.drawString(text,x,y);
	}
	//文字列の整形
	private String formatNum(int num,int digit){ 
		// Pads with leading zeros, so formatNum(7,2) gives "07"; longer numbers come back
		// unchanged.
		String res=String.valueOf(num);
		while(res.length()<digit) res="0"+res; //桁数に満たない場合は先頭に0を足す
		return res;
	}
	//キーイベントの読み取り処理
	public void processEvent(int type,int param){
		if(type==0) keyEvent=param;
	}
	//メイン処理
	public void run(){ 
		long fpsTime=0;
		//画像の読み込み
		try{
			for(int i=0;i<6;i++){
				// A load failure is swallowed, and that image slot and any later ones stay null.
				MediaImage mi=MediaManager.getImage("resource:///"+i+".gif");
				mi.use();
				image[i]=mi.getImage();
			}
		}catch(Exception e){}
		//地形の初期化
		map.init(g);
		while(true){ //ゲームループ
			//シーン初期化・切り替え
			if(init>=0){
				//基本情報の初期化
				if(init==S_PLAY){
					time=0;
					// The start is column 3 of MAP row 160, a road cell.
					carX=1500;
					carZ=80000;
					carDir=90;
					carState=2;
					carSpeed=0;
				}
				scene=init;
				init=-1;
				keyEvent=-999;
			}
			//描画処理 (ダブルバッファリング)
			g.lock();
			//背景を描画
			g.drawImage(image[5],0,0); 
			//地面
			g.setColor(Graphics.getColorOfRGB(96,224,96)); //薄い緑
			g.fillRect(0,105,240,95);
			//地形
			map.draw(carX,carZ,carDir);
			//車
			g.drawImage(image[carState],85,150); 
			//経過時間
			g.setFont(Font.getFont(0x70000100));
			// time counts frames; time=1234 shows "Time 02'03\"40".
			drawBold("Time "+formatNum(time/600,2)+"'"+formatNum((time/10)%60,2)+
					 "\""+time%10+"0",6,22,0);
			//プレイ処理
			if(scene==S_PLAY){ 
				int key=getKeypadState(); 
				//加速・減速
				if((key&0x800)!=0||(key&0x400)!=0){
					//加速する
					carSpeed+=10;				
					// Speed stays within -20..50.
					if(carSpeed>50) carSpeed=50;
				}else if((key&1)!=0){
					//後退する
					carSpeed-=10;
					if(carSpeed<-20) carSpeed=-20;
				}else{
					//惰性で減速する
					if(carSpeed>0)carSpeed-=20;
					if(carSpeed<0)carSpeed+=20;
					// Coasting from 50 gives 30, then 10, then 0, because anything under 20 snaps
					// to zero; -20 goes straight to 0.
					if(Math.abs(carSpeed)<20) carSpeed=0;
				}
				//右・左へ
				if((key&0x10000)!=0&&carSpeed>0||
				   (key&0x40000)!=0&&carSpeed<0){
					// carState is the sprite lean from 0 to 4, with 2 straight. The steering keys
					// swap when reversing.
					if(carState<4)carState+=1; //描画処理
					carDir-=10; //実際の曲がり処理
					if(carDir<0)carDir+=360;
				}else if((key&0x40000)!=0&&carSpeed>0||
						(key&0x10000)!=0&&carSpeed<0){
					if(carState>0)carState-=1; //描画処理
					carDir+=10; //実際の曲がり処理
					// Wrapping keeps carDir within 0..360.
					if(carDir>360)carDir-=360;
				}else{ //戻す
					if(carState>2) carState-=1;
					if(carState<2) carState+=1;
				}
				//走行処理・地形による挙動の分岐
				int tip=map.getTip(
						carX-(int)(FastMath.cos(carDir)*(carSpeed<0?-300f:300f)), //進行方向の先端の座標
						carZ-(int)(FastMath.sin(carDir)*(carSpeed<0?-300f:300f)));
				// Cells 2 and 3 stop the car without moving it. The goal switches scenes on the
				// next frame.
				if(tip>=2){ //壁に接触
					carSpeed=0;
				}else if(tip==1){ //ゴールに到達
					init=S_GOAL;
				}else { 
					// Moves speed*3 along the same heading the probe uses.
					carX-=(int)(FastMath.cos(carDir)*carSpeed*3);
					carZ-=(int)(FastMath.sin(carDir)*carSpeed*3);
				}
				time+=1;
			}
			//ゴール処理
			if(scene==S_GOAL){
				g.setFont(Font.getFont(0x70000200)); 
				drawBold("ゴール！",72,90,S_GOAL); 
				if(keyEvent==20) init=S_PLAY;
			}
			// Shows everything drawn since lock.
			g.unlock(true); 
			//時間調整
			while(System.currentTimeMillis()<fpsTime+60); 
			fpsTime=System.currentTimeMillis();
		}
	}
}
